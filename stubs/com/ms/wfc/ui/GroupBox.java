/* Replaces WFC's GroupBox on Swing: a titled frame. */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel implements Control
{
	public void setText(String text)
	{
		setBorder(BorderFactory.createTitledBorder(text));
	}
}
