/* Replaces WFC's MessageBox on Swing: a modal message with an OK button. */
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox
{
	public static void show(String text, String caption, int style)
	{
		JOptionPane.showMessageDialog(null, text, caption, JOptionPane.PLAIN_MESSAGE);
	}
}
