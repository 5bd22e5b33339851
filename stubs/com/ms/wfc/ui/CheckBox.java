/* Replaces WFC's CheckBox on Swing. */
package com.ms.wfc.ui;

import javax.swing.JCheckBox;

public class CheckBox extends JCheckBox implements Control
{
	public void setChecked(boolean checked)
	{
		setSelected(checked);
	}

	public boolean getChecked()
	{
		return isSelected();
	}

	/** 1 checked, 0 not. */
	public void setCheckState(int state)
	{
		setSelected(state == 1);
	}
}
