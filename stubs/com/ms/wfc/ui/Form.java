/* Replaces WFC's Form on Swing: a dialog window. */
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JDialog;
import javax.swing.UIManager;

public class Form extends JDialog implements Control
{
	int startPosition;

	static
	{
		// WFC's plain dialog font, closer than Swing's bold one to the sizes the form was laid out for
		UIManager.put("swing.boldMetal", Boolean.FALSE);
	}

	public Form()
	{
		super((java.awt.Frame)null, true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowActivated(WindowEvent e)
			{
				onActivate(new Event());
			}

			public void windowClosing(WindowEvent e)
			{
				onClosing(new CancelEvent());
				dispose();
			}
		});
	}

	public void setText(String text)
	{
		setTitle(text);
	}

	public void setClientSize(Point size)
	{
		getContentPane().setPreferredSize(new Dimension(size.x, size.y));
	}

	/** 3 is a fixed-size dialog border. */
	public void setBorderStyle(int style)
	{
		setResizable(style != 3);
	}

	/** 1 centres the form on the screen when it shows. */
	public void setStartPosition(int position)
	{
		startPosition = position;
	}

	/** Font scaling and the title bar's boxes have no Swing counterpart here: these do nothing. */
	public void setAutoScaleBaseSize(Point size)
	{
	}

	public void setMaximizeBox(boolean box)
	{
	}

	public void setMinimizeBox(boolean box)
	{
	}

	public int getHandle()
	{
		return System.identityHashCode(this);
	}

	/**
	 * Shows the form modal; returns when it closes. It opens on the event thread, where nothing can
	 * close it before Swing's modal loop starts, and the calling thread waits for that loop to end.
	 */
	public void showDialog()
	{
		pack();
		if(startPosition == 1) setLocationRelativeTo(null);
		try
		{
			EventQueue.invokeAndWait(() -> setVisible(true));
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		catch(InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
	}

	protected void onActivate(Event event)
	{
	}

	protected void onClosing(CancelEvent event)
	{
	}
}
