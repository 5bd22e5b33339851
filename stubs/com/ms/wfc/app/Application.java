/* Replaces WFC's Application on Swing: only the member that AlignFrame calls. */
package com.ms.wfc.app;

import com.ms.wfc.ui.Form;
import java.awt.Window;
import java.awt.event.WindowEvent;

public class Application
{
	/** Closes every open form, as its close box would; the JVM goes on, as the host does. */
	public static void exit()
	{
		for(Window w : Window.getWindows())
			if(w instanceof Form && w.isDisplayable()) w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
	}
}
