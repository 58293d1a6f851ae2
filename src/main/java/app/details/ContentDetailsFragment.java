/*
 * Shows the details of one MediaItem through a ContentDetailsView and a presenter chosen from the
 * item itself. extractParams reads the item and builds the presenter. The lifecycle callbacks then
 * forward view creation, resume, pause and destroy to that presenter. onAttach and onDetach set
 * and clear the view's time formatter.
 */
package app.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.epg.view.ItemPresenter;
import app.fragments.NestedNavigationManager;
import app.fragments.PageFragment;
import app.main.MainActivity;
import app.model2.MediaItem;
import time.CalendarTimeFormatter;

public class ContentDetailsFragment extends PageFragment<ContentDetailsView>
{
  private DetailsPresenter presenter;

  public ContentDetailsFragment()
  {
    super(ContentDetailsView.class);
  }

  @Override
  protected void extractParams(Bundle paramBundle)
  {
    super.extractParams(paramBundle);
    MainActivity mainActivity = (MainActivity)getActivity();
    MediaItem content = (MediaItem)paramBundle.getParcelable("Content");
    DetailsPresenterType presenterType = DetailsPresenterType.fromContent(content);
    // The activity must be a MainActivity and the parent fragment must implement
    // NestedNavigationHost, or these casts throw ClassCastException; getActivity is non-null only
    // while attached.
    presenter = presenterType.create(getActivity(), this.viewInterface, mainActivity, (NestedNavigationManager.NestedNavigationHost)this.getParentFragment(), content);
  }

  @Override
  public String getTitle(Context paramContext)
  {
    // Delegates to the presenter, which exists only after extractParams has run.
    return this.presenter.getTitle(paramContext);
  }

  @Override
  public void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    MainActivity mainActivity = (MainActivity)paramActivity;
    ContentDetailsView detailsView = (ContentDetailsView)this.viewInterface;
    // setDate in the view dereferences infoJoiner, so date updates work only while this fragment
    // is attached.
    detailsView.infoJoiner = new CalendarTimeFormatter(mainActivity, " | ");
  }

  @Override
  public void onDestroy()
  {
    this.presenter.finish();
    super.onDestroy();
  }

  @Override
  public void onDetach()
  {
    ((ContentDetailsView)this.viewInterface).infoJoiner = null;
    super.onDetach();
  }

  @Override
  public void onPause()
  {
    // The presenter pauses before the base class and resumes after it, so its active period lies
    // inside the base class's resume and pause calls.
    this.presenter.onPause();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    this.presenter.onResume();
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.presenter.onViewCreated();
  }

  @Override
  public void reportFragmentShownEvent()
  {
    AnalyticsTracker.getInstance().sendPageview(Screen.CONTENT_DETAILS);
  }

  public static final class FragmentBuilder extends ItemPresenter<ContentDetailsFragment>
  {
    public FragmentBuilder()
    {
      super(ContentDetailsFragment.class);
    }

    @Override
    public final ItemPresenter withItem(MediaItem paramMediaItem)
    {
      return setContent(paramMediaItem);
    }

    public final ContentDetailsFragment.FragmentBuilder setContent(MediaItem paramMediaItem)
    {
      this.putParcelable("Content", paramMediaItem);
      return this;
    }
  }
}
