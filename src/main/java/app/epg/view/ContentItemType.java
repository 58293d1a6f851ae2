/*
 * Binds media items into tile views in four layouts: grid, detailed, compact and simple. Each
 * constant is keyed to one concrete MediaItem class, and forItem finds the constant through a
 * static map filled once all constants exist. The caller inflates a view with inflateGridItem or
 * inflateListItem and then calls one of the four bind methods on that constant. Images are
 * requested through BitmapService, and the nested callbacks tag the target ImageView with the
 * requested ImageSource so a delivery for an older request on a reused view is ignored. RECORDING
 * reuses PROGRAM for every layout but the detailed one, passing the recording's brief program.
 * Restricted, unsubscribed or blacked-out content switches the foreground or background drawable
 * to its restricted variant.
 */
package app.epg.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.MintApplication;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

import app.image.ChannelLogoTarget;
import app.image.ImageScaleType;
import app.image.ImageSource;
import app.image.PlaceholderImageViewTarget;
import app.image.PlaceholderListener;
import app.image.TaggedImageViewTarget;

import app.model2.MediaItem;

import app.pvr.model.Recording2;
import app.pvr.model.RecordingFolderItem;

import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import lookup.ChannelLookup;

import time.CalendarTimeFormatter;

import vod.SeriesSummary;
import vod.VodAsset;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public enum ContentItemType {

    /**
     * Binds VodAsset items. In the grid layout the poster goes through ProgramPosterCallback,
     * which hides the text details once a bitmap arrives and shows the title over a placeholder
     * when none can be loaded.
     */
    ASSET(VodAsset.class) {
        @Override
        public void bindGrid(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // The cast expects a VodAsset, as forItem returns this constant only for that class;
            // any other MediaItem passed here throws ClassCastException.
            final VodAsset asset = (VodAsset) item;

            final ImageSource programRef = asset.getImageSource();
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Building the callback tags the Poster view with programRef before load is called, so
            // the tag is already in place even if the bitmap is delivered during the load call.
            final ProgramPosterCallback callback =
                    new ProgramPosterCallback(view, asset.title, programRef);
            if (adapter != null) {
                // The requested size is the tile's layout size minus its padding; for example, a
                // 300x200 tile with 10px padding on every side requests 280x180.
                final int targetWidth =
                        layoutParams.width - view.getPaddingLeft() - view.getPaddingRight();
                final int targetHeight =
                        layoutParams.height - view.getPaddingTop() - view.getPaddingBottom();
                adapter.load(programRef, targetWidth, targetHeight, callback);
            }
            ProgressBar programProgress = (ProgressBar) view.findViewById(R.id.Progress);
            // A bookmark of zero is treated as not started and hides the bar with INVISIBLE, so
            // the layout keeps its space; otherwise the bar runs 0 to 100, so 42 fills 42 percent.
            if (asset.bookmarkPercentage != 0) {
                programProgress.setVisibility(View.VISIBLE);
                programProgress.setMax(100);
                programProgress.setProgress(asset.bookmarkPercentage);
            } else {
                programProgress.setVisibility(View.INVISIBLE);
            }

            // The foreground overlay, not the background, carries the restricted look in grid
            // tiles.
            View fg = view.findViewById(R.id.Foreground);
            fg.setBackgroundResource(
                    asset.isRestricted ? R.drawable.recommendation_item_fg_restricted :
                            R.drawable.recommendation_item_fg_default);
        }

        @Override
        public void bindDetailed(View view, ChannelLookup<ChannelItem> lookup, MediaItem item,
                BitmapService adapter, CalendarTimeFormatter time) {
            final VodAsset asset = (VodAsset) item;
            final ImageView imageView = (ImageView) view.findViewById(R.id.ProgramLogo);
            final ImageSource image = asset.getImageSource();
            // hasBitmap starts true so that without an adapter the fallback drawable is not
            // forced; only a false result from load switches to the stretched no-program image.
            boolean hasBitmap = true;
            if (adapter != null) {
                final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                hasBitmap = adapter
                        .load(image, layoutParams.width, layoutParams.height,
                                new TaggedImageViewTarget(imageView, image));
            }
            if (!hasBitmap) {
                imageView.setImageResource(R.drawable.epg_noprogram);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Assets have no airing time, so the time field is hidden but keeps its layout space.
            view.findViewById(R.id.ProgramTime).setVisibility(View.INVISIBLE);
            ((TextView) view.findViewById(R.id.ProgramName)).setText(asset.title);
            ((TextView) view.findViewById(R.id.ProgramRating)).setText(asset.ratingValue);
            final boolean isRestricted = asset.isRestricted;
            // Padding is saved before and restored after setBackgroundResource, because setting a
            // background drawable that has its own padding replaces the view's padding.
            final int paddingLeft = view.getPaddingLeft(), paddingRight = view.getPaddingRight(),
                    paddingTop = view.getPaddingTop(), paddingBottom = view.getPaddingBottom();
            view.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_detailed_item_bg_restricted : R
                            .drawable.recommendation_detailed_item_bg_default);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        @Override
        public void bindCompact(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // reuse the grid view binding
            bindGrid(view, item, adapter, lookup);
        }

        @Override
        public void bindSimple(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // The simple layout shows only the title, removes the channel name with GONE and
            // reuses the ChannelLogo image slot for the asset's own image.
            final VodAsset asset = (VodAsset) item;

            ((TextView) view.findViewById(R.id.ProgramName)).setText(asset.title);
            ((TextView) view.findViewById(R.id.ChannelName)).setVisibility(View.GONE);
            final ImageView imageView = (ImageView) view.findViewById(R.id.ChannelLogo);
            final ImageSource image = asset.getImageSource();
            boolean hasBitmap = true;
            if (adapter != null) {
                final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                hasBitmap = adapter
                        .load(image, layoutParams.width, layoutParams.height,
                                new TaggedImageViewTarget(imageView, image));
            }
            if (!hasBitmap) {
                imageView.setImageResource(R.drawable.epg_noprogram);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            final boolean isRestricted = asset.isRestricted;
            // Same bookmark rule as the grid binding: zero hides the bar, any other value is a
            // percentage out of 100.
            ProgressBar programProgress = (ProgressBar) view.findViewById(R.id.Progress);
            if (asset.bookmarkPercentage != 0) {
                programProgress.setVisibility(View.VISIBLE);
                programProgress.setMax(100);
                programProgress.setProgress(asset.bookmarkPercentage);
            } else {
                programProgress.setVisibility(View.INVISIBLE);
            }
            // In the simple layout the restricted state changes the tile background rather than a
            // foreground overlay.
            view.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_item_bg_restricted :
                            R.drawable.recommendation_item_bg_default);
        }
    }, PROGRAM(ProgramItem.class) {

        // A restricted program shows only the blocked label in place of its title; a blackout
        // prefixes the blackout label to the title. Restriction is checked first, so it wins when
        // both flags are set.
        private static String titleFor(ProgramItem item, Context context) {
            String title = item.title;
            if (item.restricted) {
                title = context
                        .getString(R.string.media_restriction_label_blocked);
            } else if (item.blackoutInEffect) {
                title = context.getString(R.string.media_restriction_label_blackout) + title;
            }
            return title;
        }

        // Fills the poster, channel logo, channel name, restricted overlay and live progress bar
        // shared by the program grid and compact layouts. With the epgPoster feature on, the
        // poster loads the program image at full inner size and the logo slot loads the channel
        // logo. With it off, the poster shows the channel logo at half size and only the channel
        // name text is visible.
        private static void bindPosters(
                View view, BitmapService adapter, ProgramItem program,
                ChannelItem channel) {
            final MintApplication application = (MintApplication) view.getContext()
                    .getApplicationContext();
            // The feature flag is read from the application's front-end config on every bind, so a
            // config change affects tiles bound afterwards.
            final boolean useProgramRef = application.frontEndConfig.features.epgPoster;
            final ImageView poster = (ImageView) view.findViewById(R.id.Poster);
            if (useProgramRef) {
                // The ImageTagCallback constructor tags the poster with this reference; only a
                // delivery whose key equals the current tag is applied.
                final ImageSource programRef = program.getProgramRef();
                ImageTagCallback callback = new ImageTagCallback(poster, programRef);
                if (adapter != null) {
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    final int targetWidth =
                            layoutParams.width - view.getPaddingLeft() - view.getPaddingRight();
                    final int targetHeight =
                            layoutParams.height - view.getPaddingTop() - view.getPaddingBottom();
                    adapter
                            .load(programRef, targetWidth, targetHeight, callback);
                }
            } else if (channel == null) {
                poster.setImageResource(R.drawable.epg_norecommendation);
                poster.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                final ImageSource channelRef = channel.getLogo();
                ImageTagCallback callback = new ImageTagCallback(poster, channelRef);
                if (adapter != null) {
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The channel logo is requested at half the inner size; a 300x200 tile with
                    // 10px padding on every side asks for 140x90.
                    final int targetWidth =
                            (layoutParams.width - view.getPaddingLeft() - view.getPaddingRight())
                                    / 2;
                    final int targetHeight =
                            (layoutParams.height - view.getPaddingTop() - view.getPaddingBottom())
                                    / 2;
                    adapter.load(channelRef, targetWidth, targetHeight, callback);
                }
            }
            ImageView channelLogo = (ImageView) view.findViewById(R.id.ChannelLogo);
            TextView channelName = (TextView) view.findViewById(R.id.ChannelName);
            // Because && binds tighter than ||, the channel checks apply only when the channel is
            // known, while a restricted or blacked-out program counts on its own. An unsubscribed
            // channel also counts as restricted.
            boolean isRestricted =
                    channel != null && (channel.restrictedHere || !channel.subscribed) ||
                            program.restricted || program.blackoutInEffect;
            // The unknown-channel case shows a fixed no-channel logo; the poster-off case shows
            // the name as text because the logo already fills the poster; the poster-on case loads
            // the logo into its own slot.
            if (channel == null) {
                channelLogo.setVisibility(View.VISIBLE);
                channelLogo.setImageResource(R.drawable.epg_nochannel);
                channelName.setVisibility(View.INVISIBLE);
            } else if (!useProgramRef) {
                channelLogo.setVisibility(View.INVISIBLE);
                channelName.setVisibility(View.VISIBLE);
                channelName.setText(channel.displayName);
            } else {
                channelName.setText(channel.displayName);
                final ImageSource imageRef = channel.getLogo();
                final ViewGroup.LayoutParams layoutParams = channelLogo.getLayoutParams();
                // ChannelLogoTarget receives both the logo view and the name view together with
                // the image reference being loaded.
                final ChannelLogoTarget target =
                        new ChannelLogoTarget(channelLogo, channelName, imageRef);
                adapter.load(imageRef, layoutParams.width, layoutParams.height,
                        ImageScaleType.FIT_CENTER, target);
            }
            View fg = view.findViewById(R.id.Foreground);
            fg.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_item_fg_restricted :
                            R.drawable.recommendation_item_fg_default);
            ProgressBar programProgress = (ProgressBar) view.findViewById(R.id.Progress);
            // The bar is shown only while now lies between start and end inclusive. Its maximum is
            // the duration in minutes and its value is the whole minutes elapsed; 25 minutes into
            // a 60-minute program shows 25 of 60.
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = program.startTime;
            long endTime = program.getEndTime();
            if (currentTimeMillis < startTime || currentTimeMillis > endTime) {
                programProgress.setVisibility(View.INVISIBLE);
            } else {
                programProgress.setVisibility(View.VISIBLE);
                programProgress.setMax(program.getDurationMinutes());
                programProgress.setProgress((int) ((currentTimeMillis - startTime) / 60000L));
            }
        }

        @Override
        public void bindGrid(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            final ProgramItem program = (ProgramItem) item;
            // The channel may be null when the lookup has no entry for the id; bindPosters handles
            // that case.
            final ChannelItem channel = lookup.get(program.channelId);
            bindPosters(view, adapter, program, channel);
            String programName = titleFor(program, view.getContext());
            // Passing true leaves the channel logo and name visibility as bindPosters set it.
            showDescription(view, programName, true);
        }

        @Override
        public void bindDetailed(View view, ChannelLookup<ChannelItem> lookup, MediaItem item,
                BitmapService adapter, CalendarTimeFormatter time) {
            final ProgramItem program = (ProgramItem) item;
            final ImageView imageView = (ImageView) view.findViewById(R.id.ProgramLogo);
            // Detailed tiles load the program image into ProgramLogo at the image view's own
            // layout size, not the tile's inner size.
            final ImageSource image = program.getProgramRef();
            boolean hasBitmap = true;
            if (adapter != null) {
                final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                hasBitmap = adapter
                        .load(image, layoutParams.width, layoutParams.height,
                                new TaggedImageViewTarget(imageView, image));
            }
            if (!hasBitmap) {
                imageView.setImageResource(R.drawable.epg_noprogram);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            final TextView tx_programTime = (TextView) view.findViewById(R.id.ProgramTime);
            // formatStart receives both the program start and the current time.
            final String programTime =
                    time.formatStart(program.startTime, System.currentTimeMillis());
            tx_programTime.setText(programTime);
            final String title = titleFor(program, view.getContext());
            ((TextView) view.findViewById(R.id.ProgramName)).setText(title);
            ((TextView) view.findViewById(R.id.ProgramRating)).setText(program.rating);
            //programItem is restricted or channelItem is restricted?
            ChannelItem channelItem = lookup.get(program.channelId);
            // Same restriction rule as bindPosters: channel restriction or missing subscription,
            // program restriction, or blackout.
            boolean isRestricted =
                    channelItem != null && (channelItem.restrictedHere || !channelItem.subscribed) ||
                            program.restricted || program.blackoutInEffect;

            final int paddingLeft = view.getPaddingLeft(), paddingRight = view.getPaddingRight(),
                    paddingTop = view.getPaddingTop(), paddingBottom = view.getPaddingBottom();
            view.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_detailed_item_bg_restricted : R
                            .drawable.recommendation_detailed_item_bg_default);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        @Override
        public void bindCompact(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // Compact tiles share the poster logic with the grid but show a two-line text: the
            // title, then the start-to-end time range in light gray.
            final ProgramItem program = (ProgramItem) item;
            final ChannelItem channel = lookup.get(program.channelId);
            bindPosters(view, adapter, program, channel);
            final Context context = view.getContext();
            final String programName = titleFor(program, context);
            final int subtitleColor = view.getResources().getColor(R.color.light_gray);
            // Both times go through formatTime, so they follow the 12 or 24 hour choice cached on
            // this constant.
            final String programTime =
                    formatTime(context, program.startTime) + " - " + formatTime(context,
                            program.getEndTime());

            final SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(programName).append("\n");
            // colorStart is taken after the title and newline are appended, so the span covers
            // only the time line. For the title "News" and the time text "20:00 - 21:00",
            // colorStart is 5 and colorEnd is 18.
            int colorStart = sb.length();
            int colorEnd = colorStart + programTime.length();
            sb.append(programTime);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncolored.
            sb.setSpan(new ForegroundColorSpan(subtitleColor), colorStart, colorEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            showDescription(view, sb, true);
        }

        @Override
        public void bindSimple(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // Simple tiles show the title, the channel logo and name, a restricted background and
            // the same live progress rule as the grid.
            final ProgramItem program = (ProgramItem) item;
            String title = titleFor(program, view.getContext());
            ((TextView) view.findViewById(R.id.ProgramName)).setText(title);
            final ImageView channelLogo = (ImageView) view.findViewById(R.id.ChannelLogo);
            final TextView channelName = (TextView) view.findViewById(R.id.ChannelName);
            final ChannelItem channel = lookup.get(program.channelId);
            // With no known channel, a fixed logo is shown and the name is removed from the layout
            // with GONE.
            if (channel == null) {
                channelLogo.setImageResource(R.drawable.epg_nochannel);
                channelName.setVisibility(View.GONE);
            } else {
                channelName.setText(channel.displayName);
                final ImageSource imageRef = channel.getLogo();
                final ViewGroup.LayoutParams layoutParams = channelLogo.getLayoutParams();
                final ChannelLogoTarget target =
                        new ChannelLogoTarget(channelLogo, channelName, imageRef);
                adapter.load(imageRef, layoutParams.width, layoutParams.height,
                        ImageScaleType.FIT_CENTER, target);
            }
            // Same restriction rule as the other program bindings.
            final boolean isRestricted =
                    channel != null && (channel.restrictedHere
                            || !channel.subscribed) || program.restricted || program.blackoutInEffect;
            view.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_item_bg_restricted :
                            R.drawable.recommendation_item_bg_default);
            // Shown only while now is between start and end; the maximum is the duration in
            // minutes and the value is the elapsed minutes.
            ProgressBar programProgress = (ProgressBar) view.findViewById(R.id.Progress);
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = program.startTime;
            long endTime = program.getEndTime();
            if (currentTimeMillis < startTime || currentTimeMillis > endTime) {
                programProgress.setVisibility(View.INVISIBLE);
            } else {
                programProgress.setVisibility(View.VISIBLE);
                programProgress.setMax(program.getDurationMinutes());
                programProgress.setProgress((int) ((currentTimeMillis - startTime) / 60000L));
            }
        }

    }, SERIES(SeriesSummary.class) {
        // Series grid tiles show item.getKey() as the title and always the fixed no-program
        // drawable; no image is loaded.
        @Override
        public void bindGrid(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            ((TextView) view.findViewById(R.id.Title)).setText(item.getKey());
            final ImageView poster = (ImageView) view.findViewById(R.id.Poster);
            // Clearing the tag makes any pending ImageTagCallback or ProgramPosterCallback
            // delivery for a previous item on this reused view fail its key check and be dropped.
            poster.setTag(null);
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poster.setImageResource(R.drawable.epg_noprogram);
        }

        @Override
        public void bindDetailed(View view, ChannelLookup<ChannelItem> lookup, MediaItem item,
                BitmapService adapter, CalendarTimeFormatter time) {
            // The detailed layout is bound exactly like the simple one.
            bindSimple(view, item, adapter, lookup);
        }

        @Override
        public void bindCompact(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // reuse the grid view binding
            bindGrid(view, item, adapter, lookup);
        }

        @Override
        public void bindSimple(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            // The simple layout shows the series title and the cropped placeholder poster.
            final SeriesSummary series = (SeriesSummary) item;
            ((TextView) view.findViewById(R.id.ProgramName)).setText(series.title);
            final ImageView poster = (ImageView) view.findViewById(R.id.Poster);
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poster.setImageResource(R.drawable.epg_noprogram);
        }
    }, RECORDING(Recording2.class) {

        // Grid, compact and simple recording tiles look like the tile of the recording's brief
        // program; only the detailed layout is bound separately.
        @Override
        public void bindGrid(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            Recording2 recording = (Recording2) item;
            ProgramItem program = recording.brief;
            PROGRAM.bindGrid(view, program, adapter, lookup);
        }

        @Override
        public void bindDetailed(View view, ChannelLookup<ChannelItem> lookup, MediaItem item,
                BitmapService adapter, CalendarTimeFormatter time) {
            Recording2 recording = (Recording2) item;
            final ImageView imageView = (ImageView) view.findViewById(R.id.ProgramLogo);
            // The image comes from the brief program's reference and falls back to the stretched
            // no-program drawable when load reports no bitmap.
            final ImageSource image = recording.brief.getProgramRef();
            boolean hasBitmap = true;
            if (adapter != null) {
                final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                hasBitmap = adapter
                        .load(image, layoutParams.width, layoutParams.height,
                                new TaggedImageViewTarget(imageView, image));
            }
            if (!hasBitmap) {
                imageView.setImageResource(R.drawable.epg_noprogram);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            final TextView tx_channel = (TextView) view.findViewById(R.id.ChannelName);
            final ChannelItem channel = lookup.get(recording.brief.channelId);
            // An unknown channel leaves the channel field empty rather than hiding it.
            String channelName = (channel == null ? "" : channel.displayName);
            tx_channel.setText(channelName);

            final TextView tx_programTime = (TextView) view.findViewById(R.id.ProgramTime);
            // The time shown is the recording's own start, not the brief program's scheduled
            // start.
            final String programTime = time.formatStart(recording.recording.startMillis, System.currentTimeMillis());
            tx_programTime.setText(programTime);
            ((TextView) view.findViewById(R.id.ProgramName)).setText(recording.brief.title);
            ((TextView) view.findViewById(R.id.Description)).setText(recording.description);

            //programItem is restricted or channelItem is restricted?
            boolean isRestricted =
                    channel != null && (channel.restrictedHere || !channel.subscribed) ||
                            recording.brief.restricted;

            // Padding is saved around setBackgroundResource so the background drawable's padding
            // does not replace it.
            final int paddingLeft = view.getPaddingLeft(), paddingRight = view.getPaddingRight(),
                    paddingTop = view.getPaddingTop(), paddingBottom = view.getPaddingBottom();
            view.setBackgroundResource(
                    isRestricted ? R.drawable.recommendation_detailed_item_bg_restricted : R
                            .drawable.recommendation_detailed_item_bg_default);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        }

        @Override
        public void bindCompact(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            Recording2 recording = (Recording2) item;
            ProgramItem program = recording.brief;
            PROGRAM.bindCompact(view, program, adapter, lookup);
        }

        @Override
        public void bindSimple(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            Recording2 recording = (Recording2) item;
            ProgramItem program = recording.brief;
            PROGRAM.bindSimple(view, program, adapter, lookup);
        }

    }, RECORDING_FOLDER(RecordingFolderItem.class) {

        // Uses the logo of the channel of the folder's first recording as the folder poster. It
        // returns null when the folder is empty or that channel is unknown, and bindFolderPoster
        // then shows the folder icon.
        private static ImageSource resolvePoster(
                RecordingFolderItem folder, final ChannelLookup<ChannelItem> channelLookup) {
            final Recording2[] items = folder.items;
            if (items.length == 0) {
                return null;
            }

            final Recording2 firstItem = items[0];
            final ProgramItem brief = firstItem.brief;
            final ChannelItem channel = channelLookup.get(brief.channelId);
            if (channel == null) {
                return null;
            }
            return channel.getLogo();
        }

        // A null poster shows the folder icon directly. Otherwise a PlaceholderImageViewTarget is
        // given the folder icon as its placeholder, and the logo is requested at half the inner
        // tile size.
        private static void bindFolderPoster(
                View view, BitmapService adapter,
                ImageSource poster) {
            final ImageView posterImage = (ImageView) view.findViewById(R.id.Poster);
            if (poster == null) {
                posterImage.setImageResource(R.drawable.ic_pvr_folder_vector);
            } else {
                final PlaceholderImageViewTarget target =
                        new PlaceholderImageViewTarget(posterImage,
                                R.drawable.ic_pvr_folder_vector);
                if (adapter != null) {
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // As with program channel logos, half the inner size: a 300x200 tile with 10px
                    // padding on every side asks for 140x90.
                    final int targetWidth =
                            (layoutParams.width - view.getPaddingLeft() - view.getPaddingRight()) / 2;
                    final int targetHeight =
                            (layoutParams.height - view.getPaddingTop() - view.getPaddingBottom()) / 2;
                    adapter.load(poster, targetWidth, targetHeight, target);
                }
            }
        }

        @Override
        public void bindGrid(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            final RecordingFolderItem folder = (RecordingFolderItem) item;
            ImageSource poster = resolvePoster(folder, lookup);
            bindFolderPoster(view, adapter, poster);
            // Passing false removes the channel logo and name; the progress bar is hidden because
            // a folder has no single play position.
            showDescription(view, folder.recording.name, false);
            view.findViewById(R.id.Progress).setVisibility(View.INVISIBLE);
        }

        // Folders have no detailed or simple binding, so those layouts keep whatever the view
        // already shows.
        @Override
        public void bindDetailed(View view, ChannelLookup<ChannelItem> lookup, MediaItem item,
                BitmapService adapter, CalendarTimeFormatter time) {
        }

        @Override
        public void bindCompact(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
            final RecordingFolderItem folder = (RecordingFolderItem) item;
            final ImageSource poster = resolvePoster(folder, lookup);
            bindFolderPoster(view, adapter, poster);
            final Resources resources = view.getResources();
            // The count is passed both to choose the plural form and as the format argument.
            final int count = folder.items.length;
            final String quantityString = resources
                    .getQuantityString(R.plurals.pvr_title_edit_recorded, count, count);
            // The name and the count line are joined with StringUtils.LINE_SEPARATOR to give a
            // two-line label.
            final String fullLabel = folder.recording.name + StringUtils.LINE_SEPARATOR + quantityString;
            showDescription(view, fullLabel, false);
            View recordedProgress = view.findViewById(R.id.Progress);
            recordedProgress.setVisibility(View.INVISIBLE);
        }

        @Override
        public void bindSimple(View view, MediaItem item, BitmapService adapter,
                ChannelLookup<ChannelItem> lookup) {
        }

    };

    /**
     * Maps each exact item class to its constant; it is filled in the static block because an enum
     * constructor cannot reach non-constant static fields.
     */
    private static final Map<Class<? extends MediaItem>, ContentItemType> itemTypesByClass = new
            HashMap<Class<? extends MediaItem>, ContentItemType>();
    /**
     * timeFormat and calendar are created lazily by formatTime and kept for the life of the
     * constant, so the 12 or 24 hour choice is fixed at first use.
     */
    private DateFormat timeFormat;
    private Calendar calendar;
    private final Class<? extends MediaItem> itemClass;

    static {
        // Enum constants are built before this block runs, so values() holds all five here; a
        // duplicate class would keep the later constant.
        for (ContentItemType type : ContentItemType.values()) {
            itemTypesByClass.put(type.itemClass, type);
        }
    }

    ContentItemType(Class<? extends MediaItem> itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * Always returns 0.
     */
    public static int getDefaultSpan() {
        return 0;
    }

    public static View inflateGridItem(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.content_brief_grid_item, parent, false);
    }

    /**
     * The lookup matches getClass() exactly, so a subclass of a registered class, or any
     * unregistered type, returns null; a null item throws NullPointerException.
     */
    public static ContentItemType forItem(MediaItem item) {
        return itemTypesByClass.get(item.getClass());
    }

    /**
     * Hides the description panel, channel logo, channel name and title so a delivered poster
     * bitmap stands alone.
     */
    protected static void hideDetails(View view) {
        view.findViewById(R.id.DescriptionPanel).setVisibility(View.GONE);
        view.findViewById(R.id.ChannelLogo).setVisibility(View.GONE);
        view.findViewById(R.id.ChannelName).setVisibility(View.GONE);
        view.findViewById(R.id.Title).setVisibility(View.GONE);
    }

    /**
     * Shows the description panel and title text; showChannel false removes the channel logo and
     * name, while true leaves their visibility unchanged.
     */
    protected static void showDescription(
            View view, CharSequence description,
            final boolean showChannel) {
        view.findViewById(R.id.DescriptionPanel).setVisibility(View.VISIBLE);
        if (!showChannel) {
            view.findViewById(R.id.ChannelLogo).setVisibility(View.GONE);
            view.findViewById(R.id.ChannelName).setVisibility(View.GONE);
        }
        final TextView text_view = (TextView) view.findViewById(R.id.Title);
        text_view.setVisibility(View.VISIBLE);
        text_view.setText(description);
    }

    /**
     * The argument is any timestamp, not only the current time. The pattern is "HH:mm" under the
     * device's 24-hour setting and "h:mma" otherwise, so 21:05 becomes "21:05" or "9:05PM" with
     * the default locale's AM/PM marker.
     */
    protected final String formatTime(
            Context context,
            long currentTimeMillis) {
        if (timeFormat == null) {
            String formatString =
                    android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mma";
            timeFormat = new SimpleDateFormat(formatString);
        }
        if (calendar == null) {
            calendar = new GregorianCalendar();
        }
        // The shared calendar is reset to the given time on every call before formatting.
        calendar.setTimeInMillis(currentTimeMillis);
        return timeFormat.format(calendar.getTime());
    }

    public static View inflateListItem(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.content_brief_list_item, parent, false);
    }

    /**
     * Every constant implements all four bind methods; the tile, image service and channel lookup
     * are passed on each call, not stored.
     */
    public abstract void bindGrid(
            View view,
            MediaItem item, BitmapService adapter,
            ChannelLookup<ChannelItem> lookup);

    public abstract void bindDetailed(View tile, ChannelLookup<ChannelItem> channelLookup, MediaItem poster,
            BitmapService coordinator, CalendarTimeFormatter time);

    public abstract void bindCompact(View tile, MediaItem poster, BitmapService coordinator,
            ChannelLookup<ChannelItem> channelLookup);

    public abstract void bindSimple(View tile, MediaItem poster, BitmapService coordinator,
            ChannelLookup<ChannelItem> channelLookup);

    /**
     * Holds the ImageView weakly so a pending load does not keep a discarded view alive, and tags
     * the view with the requested key at construction.
     */
    static final class ImageTagCallback implements PlaceholderListener {

        private final WeakReference<ImageView> imageRef;

        public ImageTagCallback(ImageView img, ImageSource programRef) {
            this.imageRef = new WeakReference<ImageView>(img);
            img.setTag(programRef);
        }

        @Override
        public void showPlaceholder() {
            final ImageView img = imageRef.get();
            if (img == null) {
                return;
            }
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.epg_norecommendation);
        }

        @Override
        public void deliver(ImageSource key, Bitmap bitmap) {
            final ImageView img = imageRef.get();
            if (img == null) {
                return;
            }
            final Object tag = img.getTag();
            // A mismatched tag means the view has since been bound to another item, so the bitmap
            // is dropped.
            if (!key.equals(tag)) {
                return;
            }
            // Delivered bitmaps are centered unscaled, while placeholders are stretched with
            // FIT_XY.
            img.setScaleType(ImageView.ScaleType.CENTER);
            img.setImageBitmap(bitmap);
        }
    }

    /**
     * Poster callback for asset grid tiles. It tags the Poster child at construction and checks
     * that tag in both methods. A placeholder also shows the title text, and a delivered bitmap
     * hides all text details.
     */
    static final class ProgramPosterCallback implements PlaceholderListener {
        private final WeakReference<View> viewRef;
        private final String title;
        private final ImageSource img;

        public ProgramPosterCallback(
                View view, String title, ImageSource img) {
            this.viewRef = new WeakReference<View>(view);
            this.title = title;
            this.img = img;
            view.findViewById(R.id.Poster).setTag(img);
        }

        @Override
        public void showPlaceholder() {
            final View view = viewRef.get();
            if (view == null) {
                return;
            }
            ImageView poster = (ImageView) view.findViewById(R.id.Poster);
            // The placeholder is skipped when the Poster has since been tagged for another image.
            if (!img.equals(poster.getTag())) {
                return;
            }
            poster.setScaleType(ImageView.ScaleType.FIT_XY);
            poster.setImageResource(R.drawable.epg_norecommendation);
            showDescription(view, title, false);
        }

        @Override
        public void deliver(ImageSource key, Bitmap bitmap) {
            final View view = viewRef.get();
            if (view == null) {
                return;
            }
            final ImageView poster = (ImageView) view.findViewById(R.id.Poster);
            final Object tag = poster.getTag();
            if (!key.equals(tag)) {
                return;
            }
            poster.setScaleType(ImageView.ScaleType.CENTER);
            poster.setImageBitmap(bitmap);
            // Once a real poster is shown, the title and channel details are removed.
            hideDetails(view);
        }
    }
}
