/*
 * Services a RecordingsChild calls back into its host for: navigation, bottom sheets, menu and
 * toolbar refresh, the channel lookup, and onChildDone, which in RecordingsFragment lets
 * initialization continue with the children after the caller.
 */
package recordings;

import android.content.Context;

import app.MintApplication;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.fragments.BottomSheetFragment;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model2.MediaItem;
import lookup.ChannelLookup;

public interface RecordingsContainer {
  void dispatch(RootPage page, FragmentNavigator.TransactionType type);

  MintApplication getApplication();

  Context getContext();

  void invalidateOptionsMenu();

  void load(MediaItem media, ItemPresenter<? extends RootPage> presenter);

  void onChildDone(RecordingsChild child);

  void setHasOptionsMenu(boolean status);

  void present(BottomSheetFragment fragment);

  void refreshToolbar();

  void popBackStack();

  ChannelLookup<ChannelItem> getChannels();
}
