/* Replaces WFC's component Container on Swing; nothing is ever added to it, so dispose has nothing to free. */
package com.ms.wfc.core;

public class Container
{
	public void dispose()
	{
	}
}
