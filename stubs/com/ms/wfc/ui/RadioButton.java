/* Replaces WFC's RadioButton on Swing: checking one unchecks the other radio buttons of its container. */
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import javax.swing.JRadioButton;

public class RadioButton extends JRadioButton implements Control
{
	public RadioButton()
	{
		addItemListener(e ->
		{
			if(e.getStateChange() == ItemEvent.SELECTED && getParent() != null)
				for(Component c : getParent().getComponents())
					if(c != this && c instanceof RadioButton) ((RadioButton)c).setSelected(false);
		});
	}

	public void setChecked(boolean checked)
	{
		setSelected(checked);
	}

	public boolean getChecked()
	{
		return isSelected();
	}
}
