/*
 * Renders the recordings page through a ViewAnimator whose children are chosen by index: 0 by
 * showLoading and clearView, 1 for the error page, 2 for the list and 3 for the empty-filter
 * message. Items go to an AdapterView whose adapter, plain or grid, is picked once in createView
 * from the screen width. Every public method returns at once while the base view field is null, so
 * calls made before the view exists are ignored. The quota details block and its delimiter are
 * shown and hidden as a pair, without changing the page index.
 */
package recordings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.MintApplication;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.pvr.model.RecordingQuota;
import app.recording2.RecordingFilter;
import pvr.list.GridAdapter;
import pvr.list.PlainAdapter;
import pvr.list.QuotaItem;
import pvr.list.RecordingAdapter;
import recordings.item.ItemStatus;
import recordings.item.ListItem;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import java.util.Map;
import java.util.Set;

public class PvrHomeView extends BaseView implements ViewInterface {

  private static ViewAnimator findPageSwitcher(View root) {
    return (ViewAnimator) root.findViewById(R.id.PageSwitcher);
  }

  private static AdapterView findList(View root) {
    return (AdapterView) root.findViewById(R.id.List);
  }

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
    View root = inflater.inflate(R.layout.pvr_home_grid, parent, false);
    Context context = inflater.getContext();
    // Pixel width of one grid cell; the column count below is the screen width divided by it.
    int span = context.getResources().getDimensionPixelSize(R.dimen.pvrGridItemWidth);
    // Root view width; before layout this can be 0, which gives 0 / span = 0 and 0 % span = 0, so
    // the test below raises the count to one column and the plain adapter.
    int width = parent.getRootView().getWidth();

    // Whole columns that fit: width 1080 with span 300 gives 3, and the remainder 180 is below
    // half the width (540), so no column is added; if span exceeds the width the quotient is 0,
    // the remainder equals the width, and the test raises it to 1.
    int minimum = width / span;
    if (width / 2 <= width % span) {
      minimum++;
    }
    if (0 == minimum) {
      minimum = 1;
    }
    BitmapService servicer = ((MintApplication) context.getApplicationContext()).bitmapService;
    // showQuota and showItems cast this adapter to RecordingAdapter, so both choices must be of
    // that type.
    findList(root).setAdapter(minimum == 1 ? new PlainAdapter(servicer, context) : new GridAdapter(servicer, context, minimum));
    return root;
  }

  @Override
  public final void showLoading() {
    View root = this.view;
    if (root == null) {
      return;
    }
    AdapterView list = findList(root);
    ViewAnimator animator = findPageSwitcher(root);
    // Shows child 0 only while the list is empty, so a reload keeps already displayed items on
    // screen.
    if (0 == list.getAdapter().getCount()) {
      animator.setDisplayedChild(0);
    }
  }

  @Override
  public final void showQuota(RecordingQuota quota) {
    View root = this.view;
    if (root == null) {
      return;
    }
    RecordingAdapter adapter = (RecordingAdapter) findList(root).getAdapter();
    adapter.setQuota(quota);
    ViewAnimator animator = findPageSwitcher(root);
    // With one item or none the displayed page is left as it was.
    if (adapter.getItemCount() > 1) {
      animator.setDisplayedChild(2);
    }
  }

  @Override
  public final void showEmptyFilter(RecordingFilter filter) {
    View root = this.view;
    if (root == null) {
      return;
    }
    ViewAnimator animator = findPageSwitcher(root);
    animator.setDisplayedChild(3);
    TextView text = (TextView) animator.findViewById(R.id.NoRecordingsMessage);
    text.setText(filter.emptyMessageRes);
  }

  @Override
  public final void showItems(ListItem[] items, Map<Long, ItemStatus> states, Map<Long, ItemStatus> previous, boolean showActive, Set<Long> selected, RecordingCallback selectListener, RecordingCallback longClickListener, RecordingCallback deleteListener) {
    View root = this.view;
    if (root == null) {
      return;
    }
    // Always switches to the list page, unlike showQuota, which first checks the item count.
    findPageSwitcher(root).setDisplayedChild(2);
    ((RecordingAdapter) findList(root).getAdapter()).setRecordings(items, states, previous, showActive, selected, selectListener, longClickListener, deleteListener);
  }

  @Override
  public final void showErrorPage(ErrorMessage error, int resource) {
    View root = this.view;
    if (root == null) {
      return;
    }
    findPageSwitcher(root).setDisplayedChild(1);
    String value = formatMessage(error, resource);
    ((TextView) root.findViewById(R.id.ErrorMessage)).setText(value);
  }

  @Override
  public final void showQuotaDetails(RecordingQuota quota) {
    View root = this.view;
    if (root == null) {
      return;
    }
    ViewAnimator animator = findPageSwitcher(root);
    BitmapService servicer = ((MintApplication) root.getContext().getApplicationContext()).bitmapService;
    View quotaBody = animator.findViewById(R.id.QuotaDetails);
    // Quota details and their delimiter are made visible together here and hidden together in
    // hideQuotaDetails.
    quotaBody.setVisibility(View.VISIBLE);
    new QuotaItem(quota).bind(quotaBody, servicer, null);
    animator.findViewById(R.id.QuotaDelimiter).setVisibility(View.VISIBLE);
  }

  @Override
  public final void clearView() {
    View root = this.view;
    if (root == null) {
      return;
    }
    // Unlike showLoading, returns to child 0 even when the list holds items.
    findPageSwitcher(root).setDisplayedChild(0);
  }

  @Override
  public final void hideQuotaDetails() {
    View root = this.view;
    if (root == null) {
      return;
    }
    ViewAnimator animator = findPageSwitcher(root);
    // GONE also drops the views from layout, so the page reclaims their space.
    animator.findViewById(R.id.QuotaDetails).setVisibility(View.GONE);
    animator.findViewById(R.id.QuotaDelimiter).setVisibility(View.GONE);
  }
}
