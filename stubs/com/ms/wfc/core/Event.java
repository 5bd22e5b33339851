/* Replaces WFC's Event on Swing: the event argument of the handlers. */
package com.ms.wfc.core;

public class Event
{
}
