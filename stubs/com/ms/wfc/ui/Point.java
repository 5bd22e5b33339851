/* Replaces WFC's Point on Swing: an AWT point, so Swing's setLocation takes it. */
package com.ms.wfc.ui;

public class Point extends java.awt.Point
{
	public Point(int x, int y)
	{
		super(x, y);
	}
}
