/*
 * Represents a shelf that shows only a text message in a progress header and has no items. Its row
 * reports zero items, returns null for item views and data, and gets zero height, so only the
 * header is visible. Shelves with equal messages are equal.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public final class MessageShelf extends ShelfAdapterItem
{

	private final String message;

	public MessageShelf(String message)
	{
		super(ShelfHeaderType.PROGRESS, ShelfContentType.EMPTY);
		this.message = message;
	}

	@Override
	final int load()
	{
		return 0;
	}

	@Override
	final View createItemView(LayoutInflater inflater, ViewGroup parent, int position)
	{
		return null;
	}

	@Override
	final Object getItem(int position)
	{
		return null;
	}

	@Override
	final void initRow(NestedListView list)
	{
		LayoutParams params = list.getLayoutParams();
		if (params != null)
			return;

		// Zero height collapses the nested row, because the message is shown by bindHeader
		// instead.
		int height = 0;
		int width = LayoutParams.MATCH_PARENT;

		params = new LayoutParams(width, height);
		list.setLayoutParams(params);
	}

	@Override
	final void bindItem(BitmapService bitmaps, View view, int position)
	{
	}

	@Override
	final void bindHeader(BitmapService bitmaps, ViewGroup parent, View panel)
	{
		// The progress header layout holds its text in the ItemName view, not in Title.
		TextView textView = (TextView) panel.findViewById(R.id.ItemName);
		textView.setText(message);
	}

	@Override
	final int hasContent()
	{
		return 0;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
			return true;
		else if (!(other instanceof MessageShelf))
			return false;
		else
		{
			MessageShelf shelf = (MessageShelf) other;
			return message.equals(shelf.message);
		}
	}

	@Override
	public final int hashCode()
	{
		return message.hashCode();
	}

}
