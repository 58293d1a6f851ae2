/*
 * Defines the base for home-list shelves. Each shelf fixes a header type, which inflates its
 * header layout, and a content type. It then implements counting, creating and binding its row
 * items, and binding its header. The abstract methods are package-private, so only code in
 * app.menu calls them.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.alternativeui.listview.NestedListView;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public abstract class ShelfAdapterItem
{

	final ShelfHeaderType headerType;

	final ShelfContentType contentType;

	ShelfAdapterItem(ShelfHeaderType header, ShelfContentType content)
	{
		headerType = header;
		contentType = content;
	}

	abstract int load();

	abstract View createItemView(LayoutInflater inflater, ViewGroup parent, int position);

	abstract Object getItem(int position);

	abstract void initRow(NestedListView view);

	abstract void bindItem(BitmapService bitmaps, View view, int position);

	abstract void bindHeader(BitmapService bitmaps, ViewGroup parent, View panel);

	abstract int hasContent();

}
