/* Replaces WFC's ListBox on Swing: a list that scrolls in its small box. */
package com.ms.wfc.ui;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ListBox extends JScrollPane implements Control
{
	JList<Object> list = new JList<>();

	public ListBox()
	{
		super(VERTICAL_SCROLLBAR_ALWAYS, HORIZONTAL_SCROLLBAR_NEVER);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setViewportView(list);
	}

	public void setItems(Object[] items)
	{
		list.setListData(items);
	}

	public void setSelectedIndex(int index)
	{
		list.setSelectedIndex(index);
		list.ensureIndexIsVisible(index);
	}

	/** -1 when none is selected. */
	public int getSelectedIndex()
	{
		return list.getSelectedIndex();
	}

	/** A list box shows its items, not a text, and has no tab stops: these do nothing. */
	public void setText(String text)
	{
	}

	public void setUseTabStops(boolean use)
	{
	}
}
