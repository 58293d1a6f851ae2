/*
 * Hosts the details page: it reads a MediaItem from the "Content" argument and hands it to a new
 * ContentDetailsFragment, and ActivityBuilder writes that same key.
 */
package app.details;

import android.os.Bundle;

import app.epg.view.ItemPresenter;
import app.fragments.ClickableFragment;
import app.fragments.PageFragment;
import app.model2.MediaItem;

import fragments.GeneralDetailsFragment;

public class ContentDetailsActivity extends ClickableFragment<GeneralDetailsFragment>
{
  private MediaItem content;

  public ContentDetailsActivity()
  {
    super(GeneralDetailsFragment.class);
  }

  @Override
  protected final PageFragment createFragment()
  {
    // Uses the content stored by extractParams, so extractParams must run first or the fragment is
    // built with a null item.
    return new ContentDetailsFragment.FragmentBuilder().setContent(this.content).build();
  }

  @Override
  protected void extractParams(Bundle paramBundle)
  {
    super.extractParams(paramBundle);
    // The "Content" key must match the one written by both builders and read by
    // ContentDetailsFragment and ShowEpisodesHandler.
    this.content = ((MediaItem)paramBundle.getParcelable("Content"));
  }

  public static final class ActivityBuilder extends ItemPresenter<ContentDetailsActivity>
  {
    public ActivityBuilder()
    {
      super(ContentDetailsActivity.class);
    }

    @Override
    public final ItemPresenter withItem(MediaItem paramMediaItem)
    {
      return setContent(paramMediaItem);
    }

    public final ContentDetailsActivity.ActivityBuilder setContent(MediaItem paramMediaItem)
    {
      this.putParcelable("Content", paramMediaItem);
      return this;
    }
  }
}
