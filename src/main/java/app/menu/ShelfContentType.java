/*
 * Lists the kinds of shelf row content. Every kind spans one column, and rows of all kinds are
 * built by the same factory: a horizontal list created with the parent's context.
 */
package app.menu;

import android.content.Context;
import android.view.ViewGroup;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.listview.NestedListView;

enum ShelfContentType
{

	EMPTY
	{

		@Override
		final int getColumnSpan()
		{
			return 1;
		}
	},

	RECOMMENDATION
	{

		@Override
		final int getColumnSpan()
		{
			return 1;
		}

	},

	CATEGORY
	{

		@Override
		final int getColumnSpan()
		{
			return 1;
		}

	};

	abstract int getColumnSpan();

	static NestedListView createListView(ViewGroup parent)
	{
		Context ctx = parent.getContext();
		return new HorizontalListView(ctx);
	}

}
