/* Replaces WFC's Button on Swing. */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import java.awt.Insets;
import javax.swing.JButton;

public class Button extends JButton implements Control
{
	public Button()
	{
		// a narrow margin, so the texts fit the button sizes the form was laid out with
		setMargin(new Insets(2, 2, 2, 2));
	}

	public void addOnClick(EventHandler handler)
	{
		addActionListener(e -> handler.invoke(this, new Event()));
	}
}
