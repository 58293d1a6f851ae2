package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.paging.PageResult;
import app.paging.PageStatus;
import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One footer view kind per page status. fromState maps a status to its footer and returns null for
 * a status with none.
 */
enum FooterState {
  NO_MORE(PageStatus.NO_MORE) {
    @Override
    final View createView(LayoutInflater inflater, ViewGroup parent) {
      // A plain empty view stands in for the row when there are no more pages, so there is nothing
      // to bind.
      return new View(parent.getContext());
    }

    @Override
    final void bindView(View view, PageResult newState) {}
  },
  MORE_AVAILABLE(PageStatus.MORE_AVAILABLE) {
    @Override
    final View createView(LayoutInflater inflater, ViewGroup parent) {
      return inflater.inflate(R.layout.general_shelf_progress_row, parent, false);
    }

    @Override
    final void bindView(View progressView, PageResult newState) {
      // The progress layout must contain a TextView with the id ItemName.
      TextView message = (TextView) progressView.findViewById(R.id.ItemName);
      message.setText(R.string.common_message_loading);
    }
  },
  MORE_ERROR(PageStatus.MORE_ERROR) {
    @Override
    final View createView(LayoutInflater inflater, ViewGroup parent) {
      return inflater.inflate(R.layout.search_list_error_list_item, parent, false);
    }

    @Override
    final void bindView(View view, PageResult newState) {
      // The state's message is passed along with search_error_loading as the alternative text.
      final String message = StringUtils.getStringOr(view.getContext(), newState.message, R.string.search_error_loading);
      ((TextView) view).setText(message);
    }
  };

  private FooterState(PageStatus status) {
    this.status = status;
  }

  /**
   * Create a view for this type with the given parent.
   *
   * @param inflater Inflater for optional R.layout resources.
   * @param parent Parent for the context and layout params.
   */
  abstract View createView(LayoutInflater inflater, ViewGroup parent);

  /**
   * Update this view with content from the new state.
   * 
   * @param view Recycled created view.
   * @param newState Object with new data.
   */
  abstract void bindView(View view, PageResult newState);

  private final PageStatus status;

  static FooterState fromState(PageStatus s) {
    return byState.get(s);
  }

  /**
   * The constants are created before this map, and the static block below then fills it from them.
   */
  private static final Map<PageStatus, FooterState> byState = new HashMap<PageStatus, FooterState>();

  static {
    for ( final FooterState e : FooterState.values() )
      byState.put(e.status, e);
  }
}
