/*
 * Base for presenters hosted by a recordings fragment, which forwards lifecycle, menu, toolbar and
 * back calls to each.
 */
package recordings;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import app.fragments.ToolbarHelper;

abstract class RecordingsChild {

  protected final RecordingsContainer container;
  protected final ViewInterface viewInterface;

  abstract boolean canGoBack();

  abstract boolean goBack();

  /**
   * Returning false makes RecordingsFragment stop initializing the children after this one until
   * onChildDone is called.
   */
  abstract boolean initialize();

  abstract void onAttach();

  abstract void onDetach();

  abstract boolean onOptionSelected(MenuItem item);

  abstract void onOptionUpdate(Menu menu);

  RecordingsChild(RecordingsContainer container, ViewInterface viewInterface) {
    this.container = container;
    this.viewInterface = viewInterface;
  }

  abstract void updateActionBar(Context context, ToolbarHelper toolbar);
}
