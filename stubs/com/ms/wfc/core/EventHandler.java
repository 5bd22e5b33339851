/* Replaces WFC's EventHandler on Swing: calls the named method (Object sender, Event e) of target. */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler
{
	Object target;
	Method method;

	public EventHandler(Object target, String methodName)
	{
		this.target = target;
		try
		{
			method = target.getClass().getDeclaredMethod(methodName, Object.class, Event.class);
		}
		catch(NoSuchMethodException e)
		{
			throw new IllegalArgumentException(e);
		}
		method.setAccessible(true);
	}

	public void invoke(Object sender, Event e)
	{
		try
		{
			method.invoke(target, sender, e);
		}
		catch(InvocationTargetException x)
		{
			throw new RuntimeException(x.getCause());
		}
		catch(IllegalAccessException x)
		{
			throw new IllegalStateException(x);
		}
	}
}
