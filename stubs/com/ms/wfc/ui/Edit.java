/* Replaces WFC's Edit on Swing: one line of text. */
package com.ms.wfc.ui;

import javax.swing.JTextField;

public class Edit extends JTextField implements Control
{
	public void setLines(String[] lines)
	{
		setText(String.join("\n", lines));
	}

	/** The text's lines; an empty box gives one empty line. */
	public String[] getLines()
	{
		return getText().split("\n", -1);
	}

	/** A one-line box takes no return and keeps the size it is given: these do nothing. */
	public void setAcceptsReturn(boolean accepts)
	{
	}

	public void setAutoSize(boolean auto)
	{
	}
}
