/* Replaces WFC's CancelEvent on Swing: the argument of Form.onClosing. */
package com.ms.wfc.core;

public class CancelEvent extends Event
{
}
