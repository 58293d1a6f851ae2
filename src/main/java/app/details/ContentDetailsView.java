/*
 * Renders a content details page as a single list whose rows come from a ContentDetailsAdapter,
 * and gives presenters setters to fill or clear its parts. Most setters fetch the adapter through
 * getAdapter2 and return quietly when no view exists. They change the adapter's model only if the
 * new value differs, and call notifyDataSetChanged only when something changed. Two kinds of
 * shared state are edited. The poster item has one state slot holding a progress, player, action
 * button or lines item, so the last setter wins. The adapter's sections map is keyed by
 * sectionKey(ItemKind), and AVAILABLE_ON and RELATED_PROGRAMS also use key + 1 for their list
 * rows.
 */
package app.details;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.MintApplication;
import app.contentdetails.ActionButtonItem;
import app.contentdetails.ActionButtonsItem;
import app.contentdetails.AvailableOnItem;
import app.contentdetails.ContentDetailsAdapter;
import app.contentdetails.DescriptionItem;
import app.contentdetails.DetailAction;
import app.contentdetails.EpisodeDetailsItem;
import app.contentdetails.ItemKind;
import app.contentdetails.LinesItem;
import app.contentdetails.PlayerItem;
import app.contentdetails.PosterItem;
import app.contentdetails.PriceItem;
import app.contentdetails.ProgressItem;
import app.contentdetails.ProgressState;
import app.contentdetails.RelatedProgramsItem;
import app.contentdetails.TimeChannelItem;
import app.contentdetails.TitleItem;
import app.contentdetails.YearDurationItem;
import app.epg.ChannelItem;
import app.epg.HdLevel;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.image.ImageSource;
import lookup.ChannelLookup;
import app.model.DeviceType;
import app.model2.MediaItem;
import app.player.PlayerController;
import app.player.core.PlayerCallback;
import restriction.BaseContentRestriction;
import app.search.request.ListSearchView;
import app.strings.base.CurrencyFormatter;
import time.CalendarTimeFormatter;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ContentDetailsView extends BaseView implements PlayerCallback, ListSearchView
{
  /**
   * Set by ContentDetailsFragment.onAttach and cleared in onDetach; setDate dereferences it, so
   * setDate must only be called while the fragment is attached.
   */
  public CalendarTimeFormatter infoJoiner;
  /**
   * Built once with the default locale at construction, so a later locale change does not affect
   * price formatting for this view.
   */
  private final CurrencyFormatter currencyFormat = new CurrencyFormatter(Locale.getDefault());

  /**
   * Looks up the DetailsList AdapterView inside the given view and casts its adapter, assuming
   * that list carries a ContentDetailsAdapter.
   */
  public static ContentDetailsAdapter findAdapter(View paramView)
  {
    return (ContentDetailsAdapter)((AdapterView)paramView.findViewById(R.id.DetailsList)).getAdapter();
  }

  private void refreshText(String paramString)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // setSubtitle reports whether the text changed, so repeating the same message causes no
    // redraw.
    if (localContentDetailsAdapter.setSubtitle(paramString))
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  @Override
  protected final View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    MintApplication localOpenMintApplication = (MintApplication)paramLayoutInflater.getContext().getApplicationContext();
    // Each list gets its own adapter built on the application's bitmapService, which showResults
    // later hands to RelatedProgramsItem.
    ContentDetailsAdapter contentDetailsAdapter = new ContentDetailsAdapter(localOpenMintApplication.bitmapService);
    // Inflated without attaching to the parent; the AdapterView itself is returned as this view's
    // root.
    AdapterView localAdapterView = (AdapterView)paramLayoutInflater.inflate(R.layout.content_details, paramViewGroup, false);
    localAdapterView.setAdapter(contentDetailsAdapter);
    return localAdapterView;
  }

  public final ContentDetailsAdapter getAdapter2()
  {
    // Null whenever this.view is null. Callers then return without changing anything, so calls
    // made before the view exists are lost rather than queued.
    if (this.view == null)
      return null;
    return findAdapter(this.view);
  }

  public final void setSeasonNumber(int paramInt)
  {
    ContentDetailsAdapter contentDetailsAdapter = this.getAdapter2();
    if (contentDetailsAdapter == null)
      return;
    PosterItem posterItem = contentDetailsAdapter.ensurePoster();
    boolean needsRefresh = false;
    // The state is replaced unless the poster already shows a ProgressItem with the same number.
    // With state ProgressItem(3), setSeasonNumber(3) does nothing, while 4, or any non-progress
    // state such as player, button or lines, swaps in a new ProgressItem and redraws.
    if ((!(posterItem.state instanceof ProgressItem)) || (((ProgressItem)posterItem.state).message != paramInt))
    {
      posterItem.state = new ProgressItem(paramInt);
      needsRefresh = true;
    }
    if (needsRefresh)
      contentDetailsAdapter.notifyDataSetChanged();
  }

  public final void showEpisodeDetails(int paramInt1, int paramInt2, String paramString)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    Context context = this.getContext();
    if (context == null)
      return;
    Resources localResources = context.getResources();
    // Formats the two numbers through a format resource. An episode title, if non-empty, is
    // appended after ":  " in its own colour at 1.5 times the size.
    String str1 = localResources.getString(R.string.content_details_list_season_episode_format, (Object[])new Integer[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) });
    SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(str1);
    if ((paramString != null) && (paramString.length() > 0))
    {
      SpannableString localSpannableString = new SpannableString(paramString);
      int i = localResources.getColor(R.color.content_details_list_episode_title);
      localSpannableString.setSpan(new ForegroundColorSpan(i), 0, paramString.length(), 18);
      localSpannableString.setSpan(new RelativeSizeSpan(1.5F), 0, paramString.length(), 18);
      localSpannableStringBuilder.append(":  ").append(localSpannableString);
    }
    int j = ContentDetailsAdapter.sectionKey(ItemKind.EPISODE_DETAILS);
    boolean needsRefresh = false;
    // The section is only inserted when absent. Once episode details exist, later calls with other
    // numbers or titles change nothing, and the text built above is discarded.
    if (localContentDetailsAdapter.sections.indexOfKey(j) < 0)
    {
      needsRefresh = true;
      EpisodeDetailsItem episodeDetailsItem = new EpisodeDetailsItem(localSpannableStringBuilder);
      localContentDetailsAdapter.sections.put(j, episodeDetailsItem);
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void showFormattedText(int paramInt, Object... paramArrayOfObject)
  {
    Context localContext = this.getContext();
    if (localContext == null)
      return;
    // Resolves the resource with the arguments and shows it through refreshText as the adapter
    // subtitle.
    this.refreshText(localContext.getString(paramInt, paramArrayOfObject));
  }

  public final void setDate(long paramLong)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    boolean updateRequired = false;
    // CalendarTimeFormatter builds the string from paramLong using the attached formatter's
    // resources. Only the duration field of the year/duration row is touched; the rating is left
    // to setAdditionalInfo.
    String str = CalendarTimeFormatter.formatDuration(this.infoJoiner.resources, paramLong);
    YearDurationItem yearDurationItem = localContentDetailsAdapter.ensureYearDuration();
    if (!StringUtils.equalsSafe(str, yearDurationItem.duration))
    {
      yearDurationItem.duration = str;
      updateRequired = true;
    }
    if (updateRequired)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  @Override
  public final void setItemClickListener(AdapterView.OnItemClickListener paramOnItemClickListener)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // RelatedProgramsItem receives this listener when showResults creates it, so the listener must
    // be set before results arrive to reach the related list.
    localContentDetailsAdapter.itemClickListener = paramOnItemClickListener;
  }

  @Override
  public final void showError(ErrorMessage paramErrorMessage)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // Drops the related programs section rather than displaying the error, and redraws only if
    // something was removed.
    if (localContentDetailsAdapter.removeRelatedPrograms())
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  @Override
  public final void attach(PlayerController paramPlayerController)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // Unlike ensurePoster, getPoster does not create a poster. A missing poster, or one not in
    // player state, makes this a no-op; detach sets up the PlayerItem this needs.
    PosterItem posterItem = localContentDetailsAdapter.getPoster();
    if ((posterItem == null) || (!(posterItem.state instanceof PlayerItem)))
      return;
    PlayerItem playerItem = (PlayerItem)posterItem.state;
    playerItem.description = paramPlayerController;
    // The controller is kept on the item either way; the video is attached here only if the item
    // already has a container.
    if (playerItem.container != null)
      PlayerItem.attachVideo(playerItem.container, paramPlayerController);
  }

  public final void showActionButton(DetailAction paramDetailAction)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // Unlike the two-argument overload, this writes to the action buttons section, with no click
    // listener.
    if (localContentDetailsAdapter.setActionButtons(paramDetailAction, null))
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void showActionButton(DetailAction action, View.OnClickListener listener)
  {
    ContentDetailsAdapter contentAdapter = this.getAdapter2();
    if (contentAdapter == null)
      return;
    PosterItem item = contentAdapter.ensurePoster();
    boolean update = true;
    // Action and listener are compared by identity, so passing a new listener instance on each
    // call always rebuilds the poster state and redraws.
    if (item.state instanceof ActionButtonItem)
    {
      ActionButtonItem actionButtonItem = (ActionButtonItem)item.state;
      if ((actionButtonItem.actions == action) && (actionButtonItem.onClick == listener))
        update = false;
    }
    if (update)
    {
      item.state = new ActionButtonItem(action, listener);
      contentAdapter.notifyDataSetChanged();
    }
  }

  public final void setPosterImage(ImageSource image)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    PosterItem posterItem = localContentDetailsAdapter.ensurePoster();
    boolean needsRefresh = false;
    // A null image always counts as a change. Otherwise the poster refreshes when the image
    // differs by equals, or when the scale mode was anything other than FULL, which is forced
    // here.
    if ((image == null) || (!image.equals(posterItem.image)) || (posterItem.scaleMode != PosterItem.ScaleMode.FULL))
    {
      posterItem.image = image;
      posterItem.scaleMode = PosterItem.ScaleMode.FULL;
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setDescription(String paramString)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    int i = ContentDetailsAdapter.sectionKey(ItemKind.DESCRIPTION);
    boolean needsRefresh = false;
    // Inserted only if absent, so the first description wins and later calls are ignored;
    // clearDescription clears the subtitle, not this section.
    if (localContentDetailsAdapter.sections.indexOfKey(i) < 0)
    {
      DescriptionItem descriptionItem = new DescriptionItem(paramString);
      localContentDetailsAdapter.sections.put(i, descriptionItem);
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setPrice(String currencyCode, double price)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // Formats with the currency for currencyCode using the default-locale formatter. The price
    // section is written only once, and only removePrice lets a new value in.
    String str = this.currencyFormat.getCurrencyFormat(currencyCode).format(price);
    int i = ContentDetailsAdapter.sectionKey(ItemKind.PRICE);
    boolean needsRefresh = false;
    if (localContentDetailsAdapter.sections.indexOfKey(i) < 0)
    {
      PriceItem priceItem = new PriceItem(str);
      localContentDetailsAdapter.sections.put(i, priceItem);
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setChannel(String channelName, ImageSource channelLogo)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    TimeChannelItem timeChannelItem = localContentDetailsAdapter.ensureTimeChannel();
    boolean needsRefresh = false;
    // Only the name is compared, so a call with the same name but a new logo leaves the old logo
    // in place.
    if (!StringUtils.equalsSafe(channelName, timeChannelItem.channelName))
    {
      timeChannelItem.channelName = channelName;
      timeChannelItem.channelLogo = channelLogo;
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setPlaybackState(boolean purchased, HdLevel hdLevel, boolean simultaneousStreamsLimitReached)
  {
    ContentDetailsAdapter adapter = this.getAdapter2();
    if (adapter == null)
      return;
    // With purchase support disabled, the purchased and stream-limit flags are forced to false
    // while hdLevel still passes through.
    if (this.config.features.disablePurchaseSupport)
    {
      if (adapter.setContentProperties(false, hdLevel, false))
        adapter.notifyDataSetChanged();
      return;
    }
    if (adapter.setContentProperties(purchased, hdLevel, simultaneousStreamsLimitReached))
      adapter.notifyDataSetChanged();
  }

  @Override
  public final void showResults(boolean paramBoolean, ChannelLookup<ChannelItem> paramChannelLookup, MediaItem[] paramArrayOfMediaItem)
  {
    boolean needsRefresh = true;
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // An empty result removes the related section and redraws only if that section existed.
    if (paramArrayOfMediaItem.length == 0)
    {
      needsRefresh = localContentDetailsAdapter.removeRelatedPrograms();
    }
    else
    {
      boolean headerChanged = localContentDetailsAdapter.ensureRelatedPrograms().setProgressState(ProgressState.DEFAULT);
      int i = ContentDetailsAdapter.sectionKey(ItemKind.RELATED_PROGRAMS);
      // The list rows live at key + 1. A new list is added only when none exists. If one does,
      // only a header change triggers a redraw and the existing list stays, so fresh results
      // replace it only after showLoading has removed it.
      if (localContentDetailsAdapter.sections.indexOfKey(i + 1) < 0)
      {
        RelatedProgramsItem relatedProgramsItemNew = new RelatedProgramsItem(localContentDetailsAdapter.bitmapService, paramChannelLookup, paramArrayOfMediaItem, localContentDetailsAdapter.itemClickListener);
        localContentDetailsAdapter.sections.put(i + 1, relatedProgramsItemNew);
      }
      else
      {
        needsRefresh = headerChanged;
      }
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setAvailableOn(BaseContentRestriction[] paramArrayOfBaseContentRestriction)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    boolean needsRefresh = false;
    DeviceType[] arrayOfDeviceType = AvailableOnDevice.extractDevices(paramArrayOfBaseContentRestriction);
    // Null, meaning no device restriction, and an empty whitelist both leave the page without an
    // available-on section.
    if ((arrayOfDeviceType != null) && (arrayOfDeviceType.length != 0))
    {
      int i = ContentDetailsAdapter.sectionKey(ItemKind.AVAILABLE_ON);
      // The title at key and the device row at key + 1 are inserted together and only once; later
      // restriction sets are ignored.
      if (localContentDetailsAdapter.sections.indexOfKey(i) < 0)
      {
        localContentDetailsAdapter.sections.put(i, new TitleItem(R.string.content_details_title_available_on));
        localContentDetailsAdapter.sections.put(i + 1, new AvailableOnItem(arrayOfDeviceType));
        needsRefresh = true;
      }
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setBlockedRegions(String[] paramArrayOfString)
  {
    if (this.view == null)
      return;
    final ContentDetailsAdapter contentDetailsAdapter = findAdapter(this.view);
    Context context = this.view.getContext();
    final ArrayList<String> bulletList = new ArrayList<String>();
    bulletList.add(context.getString(R.string.media_blocked_title));
    // For regions {"A", "B"} the lines are the blocked title, then "• A" and "• B"; an empty array
    // yields just the title.
    for (String str : paramArrayOfString)
      bulletList.add("\u2022 " + str);
    final String[] paramArray = (String[])bulletList.toArray(new String[bulletList.size()]);
    // Applied half a second later on the UI thread, using the adapter captured now. The runnable
    // compares lines with Arrays.equals, so the same list posted twice redraws once.
    this.view.postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        boolean needsRefresh = false;
        PosterItem posterItem = contentDetailsAdapter.ensurePoster();
        String[] arrayOfString = paramArray;
        // Any other poster state, such as a player or an action button, is replaced by the lines.
        if ((!(posterItem.state instanceof LinesItem)) || (!Arrays.equals(((LinesItem)posterItem.state).lines, arrayOfString)))
          needsRefresh = true;
        if (needsRefresh)
        {
          posterItem.state = new LinesItem(paramArray);
          contentDetailsAdapter.notifyDataSetChanged();
        }
      }
    }
    , 500L);
  }

  public final void removeActionButton(DetailAction paramDetailAction)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    int i = ContentDetailsAdapter.sectionKey(ItemKind.ACTION_BUTTONS);
    ActionButtonsItem actionButtonsItem = (ActionButtonsItem)localContentDetailsAdapter.sections.get(i);
    boolean needsRefresh = false;
    if (actionButtonsItem != null)
    {
      // Buttons are slotted by the ordinal of the action's category, so removing an action clears
      // whatever button holds that category's slot.
      int j = paramDetailAction.category.ordinal();
      if (actionButtonsItem.buttonSlots.indexOfKey(j) >= 0)
      {
        needsRefresh = true;
        actionButtonsItem.buttonSlots.remove(j);
      }
      // The whole section is removed once no slots remain, even if this call removed nothing
      // itself.
      if (actionButtonsItem.buttonSlots.size() == 0)
      {
        localContentDetailsAdapter.sections.remove(i);
        needsRefresh = true;
      }
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void addActionButton(DetailAction paramDetailAction, View.OnClickListener paramOnClickListener)
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    if (localContentDetailsAdapter.setActionButtons(paramDetailAction, paramOnClickListener))
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setAdditionalInfo(String paramString)
  {
    final ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    boolean needsRefresh = false;
    YearDurationItem yearDurationItem = localContentDetailsAdapter.ensureYearDuration();
    // The text is stored in the rating field of the year/duration row.
    if (!StringUtils.equalsSafe(paramString, yearDurationItem.rating))
    {
      yearDurationItem.rating = paramString;
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void clearDescription()
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // Clears the subtitle used by refreshText; the description section itself remains.
    if (localContentDetailsAdapter.setSubtitle(""))
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  public final void setDurationText(ErrorMessage paramErrorMessage, int paramInt)
  {
    Context localContext = this.getContext();
    if (localContext == null)
      return;
    // Builds the message with formatMessage from the error and paramInt, passes it to
    // StringUtils.getStringOr together with paramInt, and shows the result as the subtitle.
    this.refreshText(StringUtils.getStringOr(localContext, this.formatMessage(paramErrorMessage, paramInt), paramInt));
  }

  public final void removePrice()
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    boolean needsRefresh = false;
    int i = ContentDetailsAdapter.sectionKey(ItemKind.PRICE);
    // Removing the price lets the next setPrice insert a new one, since setPrice only writes an
    // absent section.
    if (localContentDetailsAdapter.sections.indexOfKey(i) >= 0)
    {
      needsRefresh = true;
      localContentDetailsAdapter.sections.remove(i);
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  @Override
  public final void showLoading()
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    // The header goes to the progress state and the old list at key + 1 is removed, which lets the
    // next showResults build a new list.
    boolean needsRefresh = localContentDetailsAdapter.ensureRelatedPrograms().setProgressState(ProgressState.PROGRESS);
    int i = ContentDetailsAdapter.sectionKey(ItemKind.RELATED_PROGRAMS);
    if (localContentDetailsAdapter.sections.indexOfKey(i + 1) >= 0)
    {
      localContentDetailsAdapter.sections.remove(i + 1);
      needsRefresh = true;
    }
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }

  @Override
  public final void detach()
  {
    ContentDetailsAdapter localContentDetailsAdapter = this.getAdapter2();
    if (localContentDetailsAdapter == null)
      return;
    PosterItem posterItem = localContentDetailsAdapter.ensurePoster();
    // attach adds the video only when the poster state is a PlayerItem. This must therefore run
    // before attach.
    boolean needsRefresh = !(posterItem.state instanceof PlayerItem);
    // An existing PlayerItem is left as is, keeping its controller and container; any other state
    // is replaced by an empty PlayerItem.
    if (needsRefresh)
      posterItem.state = new PlayerItem();
    if (needsRefresh)
      localContentDetailsAdapter.notifyDataSetChanged();
  }
}
