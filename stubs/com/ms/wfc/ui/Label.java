/* Replaces WFC's Label on Swing. */
package com.ms.wfc.ui;

import javax.swing.JLabel;

public class Label extends JLabel implements Control
{
}
