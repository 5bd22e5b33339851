/* Replaces WFC's Control on Swing: the common type of the controls, each a Swing component itself. */
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.Container;

public interface Control
{
	default void setSize(Point size)
	{
		((Component)this).setSize(size.x, size.y);
	}

	/** Tab order has no Swing counterpart here: does nothing. */
	default void setTabIndex(int index)
	{
	}

	default void setTabStop(boolean stop)
	{
		((Component)this).setFocusable(stop);
	}

	/** Puts the children at the pixel places they were given, with no layout manager. */
	default void setNewControls(Control[] controls)
	{
		((Container)this).setLayout(null);
		for(Control c : controls) ((Container)this).add((Component)c);
	}
}
