/*
 * Feeds the EPG schedule grid. Each channel row is a section, time runs along the slot axis, and
 * each row's items are its programs framed by a left and a right border item. The slot axis holds
 * the start state, one header per TimeRange2 and then the end state, so index 0 and
 * timeSlots.length + 1 map to startState and endState, and every other index k maps to timeSlots[k
 * - 1]. The package-private window, slot, row and state fields are never assigned here beyond
 * their defaults and are read on every bind. cellType picks a CellType constant per cell, and its
 * ordinal is the recycling view type; time headers near either edge tell the paging listener to
 * fetch more.
 */
package epg.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavia.alternativeui.scheduleview.ScheduleAdapterBase;
import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.epg.ChannelItem;
import app.epg.ChannelType;
import app.epg.EpgWindow;
import app.epg.ProgramItem;
import app.home.SlotGridAdapter;
import app.image.ChannelLogoTarget;
import app.image.ImageScaleType;
import app.image.ImageSource;
import app.layout.GridLayoutSelector;
import app.model2.MediaItem;
import app.pvr.model.RecordingStatus;
import lookup.ChannelLookup;
import time.CalendarTimeFormatter;
import time.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Parameter association:
 * SlotIndex 0 - upper/left boundary i.e. windowStart
 * SlotIndex last - bottom/right boundary i.e. windowEnd
 * ItemIndex 0 - left boundary slot i.e. windowStart
 * ItemIndex last - right boundary slot i.e. windowEnd
 */
public final class EpgGridAdapter extends ScheduleAdapterBase {
    private final TimeFormatter timeFormatter;
    private final BitmapService imageLoader;
    /**
     * Recommendation tiles for the corner view; when empty, the corner collapses to a zero-size
     * view.
     */
    private MediaItem[] tiles = new MediaItem[0];
    private ChannelLookup<ChannelItem> tileMap = new ChannelLookup<>();
    /**
     * Created on the first corner bind with that grid's row and column counts, and reused
     * afterwards.
     */
    private SlotGridAdapter tileAdapter;
    private final EpgWindow timeContext;

    /**
     * Bounds of the shown time range in milliseconds; getRangeLength is their difference, and the
     * end state occupies the last endState.getDuration() of it.
     */
    long windowStart = 0;
    long windowEnd = 0;
    TimeRange2[] timeSlots = new TimeRange2[0];

    /**
     * Indexed by section: position in getRowView and slotIndex in the cell methods both address
     * this array.
     */
    ChannelRow[] channelRows = new ChannelRow[0];
    /**
     * Program on air for each channel id, shown in the on-now panel; a missing entry hides the
     * panel's name, time and progress.
     */
    ChannelLookup<ProgramItem> nowPrograms = new ChannelLookup<>();

    /**
     * Both edge states start as FETCHING; their durations size the first and last slots, and their
     * getViewType feeds getSectionRowCount.
     */
    GridItemType startState = LeftItemType.FETCHING;
    GridItemType endState = RightItemType.FETCHING;
    /**
     * Current time used for the on-now header, for formatting long programs and for the progress
     * bar.
     */
    long nowTime;
    /**
     * Passed to formatRelativeTime for each time header.
     */
    long displayOffset;

    /**
     * The ordinal is used directly as the item view type, and getViewTypeCount returns
     * values().length. Every constant therefore counts as a view type, even the border ones with
     * no binding.
     */
    private enum CellType {
        /**
         * Short programs put their icons inline after the title, as image spans in a single
         * TextView.
         */
        LTV_SHORT {
            @Override
            public final int layoutResId() {
                return R.layout.epg_grid_program_item_short;
            }
            // Belongs to this constant, so every bind of a short cell reuses it; it is cleared
            // first so that icons from the previous program do not carry over.
            private final List<Integer> icons = new ArrayList<>();

            @Override
            public final void bindCell(ViewGroup parent, View convertView, ChannelItem ch, ProgramItem data, EpgWindow timeContext) {
                TextView textView = (TextView) convertView;

                List<Integer> icons = this.icons;
                icons.clear();
                // Recording hides every other icon. Otherwise purchased can join one of restart or
                // catch-up, with restart winning when the program is on now, so at most two icons
                // show.
                if (data.pvrStatus != RecordingStatus.STATUS_NONE) {
                    icons.add(R.drawable.ic_contextsmall_recording);
                } else {
                    if (data.ppvPurchased) {
                        icons.add(R.drawable.ic_contextsmall_purchased);
                    }
                    if (data.restartTv && data.isOnNow()) {
                        icons.add(R.drawable.ic_contentsmall_restart_vector);
                    } else if (data.isCatchUpAvailable(timeContext.catchUpWindow)) {
                        icons.add(R.drawable.ic_contextsmall_catchup_vector);
                    }
                }

                int size = icons.size();

                CharSequence text = titleFor(data, convertView.getContext());
                if (size != 0) {
                    // Each icon is carried by one space with its ImageSpan. Inserting the title at
                    // 0 shifts the spans, so for the title News with two icons the spans move from
                    // 0 and 1 to 4 and 5.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i = 0; i < size; i++) {
                        builder.append(" ");
                        Resources resources = convertView.getContext().getResources();
                        Drawable drawable = resources.getDrawable(icons.get(i));
                        int defaultTextSize = (int) textView.getTextSize();
                        // Each icon is drawn as a square whose side is the view's text size.
                        drawable.setBounds(0, 0, defaultTextSize, defaultTextSize);
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        builder.setSpan(imageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // the title goes in front of the icons
                    builder.insert(0, text);
                    text = builder;
                }
                textView.setText(text);
                ProgramStyle style = ProgramStyle.resolveStyle(ch, data);
                convertView.setBackgroundResource(style.backgroundRes);
            }

        },
        /**
         * Long programs switch dedicated icon views in the layout on or off instead of drawing
         * spans.
         */
        LTV_LONG {
            @Override
            public final int layoutResId() {
                return R.layout.epg_grid_program_item_long;
            }
            @Override
            public final void bindCell(ViewGroup parent, View convertView, ChannelItem ch, ProgramItem data, EpgWindow timeContext) {
                CharSequence text = titleFor(data, convertView.getContext());
                ((TextView) convertView.findViewById(R.id.ProgramName)).setText(text);
                // Unlike the short cell, catch-up and restart are decided separately here, so both
                // icons can be visible at once; recording still hides all the others.
                boolean recording = data.pvrStatus != RecordingStatus.STATUS_NONE;
                long catchUpWindow = timeContext.catchUpWindow;
                setIconVisible(convertView, R.id.PPVIcon, !recording && data.ppvPurchased);
                setIconVisible(convertView, R.id.CatchUpTVIcon, !recording && data.isCatchUpAvailable(catchUpWindow));
                setIconVisible(convertView, R.id.RecordingIcon, recording);
                setIconVisible(convertView, R.id.RestartIcon, !recording && data.restartTv && data.isOnNow());

                ProgramStyle style = ProgramStyle.resolveStyle(ch, data);
                convertView.setBackgroundResource(style.backgroundRes);
            }
        },
        SVOD {
            @Override
            public final int layoutResId() {
                return R.layout.epg_grid_program_item_svod;
            }
            @Override
            public final void bindCell(ViewGroup parent, View convertView, ChannelItem ch, ProgramItem data, EpgWindow timeContext) {
                // for SVOD the name container is stretched to the whole panel width
                View nameContainer = convertView.findViewById(R.id.NameContainer);
                ViewGroup.LayoutParams nameCointainerParams = nameContainer.getLayoutParams();
                // Only the width field of the existing params object is changed, and it takes the
                // parent's measured width, which is 0 until the parent has been measured.
                nameCointainerParams.width = parent.getMeasuredWidth();
                // and we add SVOD channel icon to program name
                TextView tv = (TextView) nameContainer.findViewById(R.id.Name);
                // Uses the raw title, so the restricted and blackout labels from titleFor do not
                // apply to SVOD cells.
                tv.setText(data.title);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.epg_svod_channel, 0);

                // The style is resolved from the channel alone, with no program.
                ProgramStyle style = ProgramStyle.resolveStyle(ch, null);
                convertView.setBackgroundResource(style.backgroundRes);
            }
        },
        /**
         * Border constants keep the empty bindCell, so only their layout is inflated.
         */
        LEFT_BORDER {
            @Override
            public final int layoutResId() {
                return R.layout.epg_grid_program_item_left;
            }
        },
        RIGHT_BORDER {
            @Override
            public final int layoutResId() {
                return R.layout.epg_grid_program_item_right;
            }
        };

        /**
         * @return layout resource ID of program item view
         */
        public abstract int layoutResId();

        /**
         * Binds data to cell view
         *
         * @param parent      parent view
         * @param convertView view to populate
         * @param data        data to populate view with
         */
        public void bindCell(ViewGroup parent, View convertView, ChannelItem ch, ProgramItem data, EpgWindow timeContext) {
            // empty
        }

        protected static void setIconVisible(View parent, int resId, boolean visible) {
            View view = parent.findViewById(resId);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Restriction wins over blackout: a restricted program shows only the blocked label, while
         * blackout puts its label in front of the title.
         */
        protected static String titleFor(ProgramItem data, Context context) {
            if (data.restricted) {
                return context.getString(R.string.media_restriction_label_blocked);
            } else if (data.blackoutInEffect) {
                return context.getString(R.string.media_restriction_label_blackout) + data.title;
            } else {
                return data.title;
            }
        }

    }

    public EpgGridAdapter(Context context, BitmapService imageLoader, EpgWindow timeContext) {
        this.timeFormatter = new CalendarTimeFormatter(context, "\n");
        this.imageLoader = imageLoader;
        this.timeContext = timeContext;
    }

    /**
     * A zero-size view, so that an empty slot takes no space.
     */
    private static View createEmptyView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return view;
    }

    /**
     * The state creates a new view only when none is recycled; bindView runs either way.
     */
    private static View bindStateView(ViewGroup parent, View convertView, GridItemType state) {
        if (convertView == null) {
            convertView = state.createView(LayoutInflater.from(parent.getContext()), parent);
        }
        state.bindView(convertView);
        return convertView;
    }

    @Override
    public final int getSectionCount() {
        return channelRows.length;
    }

    @Override
    public final int getRowCount() {
        // Time slots plus the start and end state slots.
        return timeSlots.length + 2;
    }

    /**
     * @param row row index
     * @param col column index
     * @return        the type of cell inside slot
     */
    private CellType cellType(int row, int col) {
        // The same column rules as getItemData and getCellView: 0 is the left border, programCount + 1
        // is the right border, and column c shows program c - 1.
        if (col == 0) {
            return CellType.LEFT_BORDER;
        }

        ChannelRow channelRow = channelRows[row];
        // numCols here is the right border's column, one past the last program column.
        int numCols = channelRow.programCount() + 1;
        if (col == numCols) {
            return CellType.RIGHT_BORDER;
        }
        ChannelItem channelItem = channelRow.getChannel();
        // SVOD channels use the SVOD cell for every program column, whatever the program's length.
        if (channelItem.channelType == ChannelType.SVOD) {
            return CellType.SVOD;
        }
        ProgramItem pi = channelRows[row].programAt(col - 1);
        // programs shorter than half an hour
        if (pi.duration < 1800000L) {
            // Example: a 25-minute program is 1,500,000 ms and gets LTV_SHORT, while exactly 30
            // minutes gets LTV_LONG.
            return CellType.LTV_SHORT;
        }
        return CellType.LTV_LONG;
    }

    @Override
    public final int getItemViewTypeAt(int row, int col) {
        CellType cellType = cellType(row, col);
        return cellType.ordinal();
    }

    @Override
    public final int getColumnCount() {
        return LeftItemType.values().length + RightItemType.values().length + 1;
    }

    @Override
    public final int getViewTypeCount() {
        return CellType.values().length;
    }

    @Override
    public final int getSectionRowCount(int slotIndex) {
        // Only the two edge slots report a value, taken from the current state's getViewType; time
        // slots report 0.
        GridItemType state;
        if (slotIndex == 0) {
            state = startState;
        } else if (slotIndex == timeSlots.length + 1) {
            state = endState;
        } else {
            return 0;
        }
        return state.getViewType();
    }


    @Override
    public final View getRowView(ViewGroup parent, View convertView, int position) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_grid_channel_item, parent, false);
        }
        ChannelRow row = channelRows[position];
        ChannelItem ch = row.getChannel();
        // A channel counts as available only when it is subscribed and not restricted here;
        // otherwise the restricted backgrounds are used for the channel, favorite and on-now
        // panels.
        boolean available = ch.subscribed && !ch.restrictedHere;
        FavoriteState favoriteState = row.favoriteState;

        View channelView = view.findViewById(R.id.ChannelInfo);
        View favoriteView = view.findViewById(R.id.ChannelFavorite);
        channelView.setBackgroundResource(available ? R.drawable.epg_grid_channel_bg_default : R.drawable.epg_grid_channel_bg_restricted);
        favoriteView.setBackgroundResource(available ? R.drawable.epg_grid_channel_favorite_bg_default : R.drawable.epg_grid_channel_favorite_bg_restricted);

        ((TextView) channelView.findViewById(R.id.ChannelNumber)).setText(ch.number);
        TextView channelNameView = (TextView) channelView.findViewById(R.id.ChannelName);
        ImageView channelLogoView = (ImageView) channelView.findViewById(R.id.ChannelLogo);
        ViewGroup.LayoutParams params = channelLogoView.getLayoutParams();
        // The logo is requested at the size given in the logo view's layout params.
        int width = params.width;
        int height = params.height;
        channelNameView.setText(ch.displayName);
        ImageSource source = ch.getLogo();
        ChannelLogoTarget target = new ChannelLogoTarget(channelLogoView, channelNameView, source);
        imageLoader.load(source, width, height, ImageScaleType.FIT_CENTER, target);
        // The channel view carries the channel number as its tag, while bindFavoriteIcon tags the
        // favorite view with the channel id.
        channelView.setTag(ch.number);
        channelView.setOnClickListener(channelClickListener);
        View timeshiftView = channelView.findViewById(R.id.TimeshiftIcon);
        if (ch.networkTimeShift) {
            timeshiftView.setVisibility(View.VISIBLE);
        } else {
            timeshiftView.setVisibility(View.GONE);
        }
        favoriteState.bindFavoriteIcon(favoriteView, ch.id, favoriteClickListener);

        View onNowPanel = view.findViewById(R.id.OnNowProgramPanel);
        // The on-now panel is optional in the inflated layout, so it is bound only when present.
        if (onNowPanel != null) {
            onNowPanel.setBackgroundResource(available ? R.drawable.epg_grid_on_now_program_bg_default : R.drawable.epg_grid_on_now_program_bg_restricted);
            ProgramItem pi = nowPrograms == null ? null : nowPrograms.get(ch.id);
            TextView nameView = (TextView) onNowPanel.findViewById(R.id.OnNowProgramName);
            if (pi == null) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(pi.title);
            }
            String startDate;
            String endTime;
            TextView timeView = (TextView) onNowPanel.findViewById(R.id.OnNowProgramTime);
            if (pi == null) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                // programs shorter than a day show plain times
                if (pi.duration < 86400000L) {
                    startDate = timeFormatter.formatTime(pi.startTime);
                    endTime = timeFormatter.formatTime(pi.getEndTime());
                } else {
                    // Programs lasting a day or longer format their start and end relative to
                    // nowTime.
                    startDate = timeFormatter.formatStart(pi.startTime, nowTime);
                    endTime = timeFormatter.formatStart(pi.getEndTime(), nowTime);
                }
                timeView.setText(startDate + " - " + endTime);
            }

            ProgressBar progressBar = (ProgressBar) onNowPanel.findViewById(R.id.OnNowProgramProgress);
            if (pi == null) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Both values are whole minutes: a 60-minute program that started 45 minutes and
                // 30 seconds ago gives max 60 and progress 45, and ProgressBar clamps values
                // outside 0 to max.
                int max = (int) (pi.getDurationMinutes());
                int progress = (int) ((nowTime - pi.startTime) / 60000);
                progressBar.setMax(max);
                progressBar.setProgress(progress);
            }
            // The panel is tagged with the on-now program, which is null when none is known; the
            // listener is attached either way.
            onNowPanel.setTag(pi);
            onNowPanel.setOnClickListener(programClickListener);
        }
        return view;
    }

    @Override
    public final View getSectionView(ViewGroup parent, View convertView, int slotIndex) {
        GridItemType state;
        if (slotIndex == 0) {
            state = startState;
        } else if (slotIndex == timeSlots.length + 1) {
            state = endState;
        } else {  // the time slot
            View itemView;
            if (convertView == null) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_grid_time_item, parent, false);
            } else {
                itemView = convertView;
            }
            TimeRange2 timeRange = timeSlots[slotIndex - 1];
            TextView timeView = (TextView) itemView;
            String relativeDate = timeFormatter.formatRelativeTime(timeRange.startTime, displayOffset);
            String time = timeFormatter.formatTime(timeRange.startTime);
            Spannable text = new SpannableString(relativeDate + "\n" + time);
            // Only the relative date part is drawn at 80 percent size.
            text.setSpan(new RelativeSizeSpan(0.8f), 0, relativeDate.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            timeView.setText(text);
            // Binding either of the first two time headers calls onFetchStart, and either of the
            // last two calls onFetchEnd, each time they are bound. The start check runs first, so
            // with two or fewer slots only onFetchStart fires, while with three slots, slot 1
            // fires start and slot 2 fires end.
            if (pagingListener != null) {
                int numSlot = slotIndex - 1;
                if (numSlot == 0 || numSlot == 1) {
                    pagingListener.onFetchStart();
                } else if (numSlot == (timeSlots.length - 1) || numSlot == timeSlots.length - 2) {
                    pagingListener.onFetchEnd();
                }
            }
            return timeView;
        }
        return bindStateView(parent, convertView, state);
    }

    @Override
    public final View getHeaderView(ViewGroup parent, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_grid_corner, parent, false);
        }
        TextView nowTextView = (TextView) convertView.findViewById(R.id.OnNowHeader);
        // The on-now header is optional in the corner layout.
        if (nowTextView != null) {
            Resources resources = nowTextView.getResources();
            String timeText = timeFormatter.formatTime(nowTime);
            nowTextView.setText(resources.getString(R.string.epg_grid_on_now_header, timeText));
        }

        return convertView;
    }

    @Override
    public final View getFooterView(ViewGroup parent, View convertView) {
        return convertView == null ? new View(parent.getContext()) : convertView;
    }

    @Override
    public final View getCornerView(ViewGroup parent, View convertView) {
        // With no tiles, a zero-size view replaces any recycled grid; a recycled plain view is
        // kept.
        if (tiles.length == 0) {
            if (convertView == null || convertView instanceof SlotGridView) {
                convertView = createEmptyView(parent);
            }
        } else {
            SlotGridView slotGrid;
            // The grid is sized only when it is created; a recycled SlotGridView keeps its layout
            // even if the parent's width has changed.
            if (convertView == null || !(convertView instanceof SlotGridView)) {
                Context context = parent.getContext();
                slotGrid = new SlotGridView(context);

                Resources res = slotGrid.getResources();
                int restrictedFullAvailWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                int thumbnailWidth = res.getDimensionPixelSize(R.dimen.generalRecommendationTileSize);
                // The number of tiles that fit whole, rounded down. It is 0 when a tile is wider
                // than the available space, which leads to the round-up branch with a single
                // full-width column.
                int itemsPerPanel = restrictedFullAvailWidth / thumbnailWidth;
                int numRows = res.getInteger(R.integer.generalRecommendationPanelRows);

                // Round the number of columns down or up, whichever leaves less than half a tile
                // unused, and split the remaining space equally into left and right padding.
                int numItemsInRowRoundedLess = itemsPerPanel;
                int wholePadding = restrictedFullAvailWidth - numItemsInRowRoundedLess * thumbnailWidth;
                int columnCount;
                int calculatedItemWidth;
                int fullWidth;
                // Example: width 1000 and tile 300 give 3 tiles with 100 left over, which is at
                // most half a tile, so there are 3 columns of 333 and padding 0 on each side;
                // width 1100 leaves 200, so there are 4 columns of 275.
                if (numItemsInRowRoundedLess > 0 && wholePadding <= thumbnailWidth / 2) {
                    // rounding to less is better than to more
                    int extra = wholePadding / numItemsInRowRoundedLess;
                    calculatedItemWidth = thumbnailWidth + extra;
                    columnCount = numItemsInRowRoundedLess;
                    fullWidth = calculatedItemWidth * numItemsInRowRoundedLess + 0;
                } else {
                    // rounding to more is better than to less
                    int numItemsInRowRoundedMore = itemsPerPanel + 1;
                    calculatedItemWidth = restrictedFullAvailWidth / numItemsInRowRoundedMore;
                    columnCount = numItemsInRowRoundedMore;
                    fullWidth = calculatedItemWidth * numItemsInRowRoundedMore + 0;
                }
                // Whatever the integer division left over is split between both sides, and any odd
                // pixel is dropped.
                int paddingLeftRight = (restrictedFullAvailWidth - fullWidth) / 2;
                slotGrid.setPadding(paddingLeftRight, slotGrid.getPaddingTop(), paddingLeftRight, slotGrid.getPaddingBottom());
                slotGrid.setColumnsCount(columnCount);
                slotGrid.setRowsCount(numRows);
                ViewGroup.LayoutParams slotLayoutParams = slotGrid.getLayoutParams();
                if (slotLayoutParams == null) {
                    // Tiles are square: the grid height is the computed item width times the row
                    // count.
                    slotLayoutParams = new ViewGroup.LayoutParams(restrictedFullAvailWidth, calculatedItemWidth * numRows);
                } else {
                    slotLayoutParams.width = restrictedFullAvailWidth;
                    slotLayoutParams.height = calculatedItemWidth * numRows;
                }
                slotGrid.setLayoutParams(slotLayoutParams);
                slotGrid.setOnItemClickListener(itemClickListener);
                convertView = slotGrid;
            } else {
                slotGrid = (SlotGridView) convertView;
            }
            // The adapter keeps the row and column counts of the first grid it was created for;
            // later binds only refresh its data.
            if (tileAdapter == null) {
                tileAdapter = new SlotGridAdapter(slotGrid.getRowsCount(), slotGrid.getColumnsCount(), new GridLayoutSelector());
            }
            tileAdapter.setData(imageLoader, null, tileMap, tiles);
            slotGrid.setAdapter(tileAdapter);
        }
        return convertView;
    }

    @Override
    public final View getEndView(ViewGroup parent, View convertView) {
        return convertView == null ? createEmptyView(parent) : convertView;
    }

    @Override
    public final Object getItem(int slotIndex) {
        return channelRows[slotIndex];
    }

    @Override
    public final Object getItemData(int slotIndex, int itemIndex) {
        // Border columns return their CellType constant as data instead of a program.
        if (itemIndex == 0) {
            return CellType.LEFT_BORDER;
        }
        ChannelRow channelRow = channelRows[slotIndex];
        if (itemIndex == channelRow.programCount() + 1) {
            return CellType.RIGHT_BORDER;
        }
        ProgramItem programItem = channelRow.programAt(itemIndex - 1);
        return programItem;
    }

    @Override
    public final long getRangeStart() {
        return windowStart;
    }

    @Override
    public final long getRangeLength() {
        // Window length in milliseconds; it is 0 while both bounds still hold their defaults.
        return windowEnd - windowStart;
    }

    @Override
    public final int getItemCount(int slotIndex) {
        ChannelRow channelRow = channelRows[slotIndex];
        return channelRow.programCount() + 2; // border items on both sides
    }

    @Override
    public final long getItemStart(int slotIndex, int itemIndex) {
        if (itemIndex == 0) {
            // The left border always starts at windowStart and takes startState's duration.
            return windowStart;
        }
        ChannelRow channelRow = channelRows[slotIndex];
        int numCols = channelRow.programCount() + 1;
        if (itemIndex == numCols) {
            // The right border starts where the end state begins, so it sits in the last
            // endState.getDuration() of the window.
            return windowEnd - endState.getDuration();
        }

        ProgramItem pi = channelRow.programAt(itemIndex - 1);
        return pi.startTime;
    }

    @Override
    public final long getItemDuration(int slotIndex, int itemIndex) {
        ChannelRow channelRow = channelRows[slotIndex];
        // Here numCols is the index of the last program column, not of the right border.
        int numCols = channelRow.programCount();
        if (itemIndex == 0) {
            return startState.getDuration();
        }
        if (itemIndex == numCols + 1) {
            return endState.getDuration();
        }
        ProgramItem pi = channelRow.programAt(itemIndex - 1);
        // The last program is cut off where the end state begins. Example: a window ending at
        // 10:00 with a 30-minute end state and a last program from 9:00 to 11:00 gives a duration
        // of 30 minutes, not 2 hours.
        if (itemIndex == numCols && pi.getEndTime() > windowEnd - endState.getDuration()) {
            return windowEnd - endState.getDuration() - pi.startTime;
        }
        return pi.duration;
    }

    @Override
    public final long getRowStart(int slotIndex) {
        // Slot 0 starts at windowStart and lasts startState's duration; the last slot starts
        // endState's duration before windowEnd, so it ends exactly at windowEnd.
        if (slotIndex == 0) {
            return windowStart;
        }
        if (slotIndex == timeSlots.length + 1) {
            return windowEnd - endState.getDuration();
        }
        return timeSlots[slotIndex - 1].startTime;
    }

    @Override
    public final long getRowDuration(int slotIndex) {
        if (slotIndex == 0) {
            return startState.getDuration();
        }
        if (slotIndex == timeSlots.length + 1) {
            return endState.getDuration();
        }
        return timeSlots[slotIndex - 1].duration;
    }


    @Override
    public final Object getRowItem(int slotIndex) {
        if (slotIndex == 0) {
            return startState;
        }
        if (slotIndex == timeSlots.length + 1) {
            return endState;
        }
        return timeSlots[slotIndex - 1];
    }

    @Override
    public final View getColumnView(ViewGroup parent, View convertView, int slotIndex) {
        Context context = parent.getContext();
        if (convertView == null) {
            // Empty filler for a channel row, styled from the channel alone.
            convertView = LayoutInflater.from(context).inflate(R.layout.epg_grid_program_item_empty, parent, false);
        }
        ChannelRow row = channelRows[slotIndex];
        ChannelItem ch = row.getChannel();
        ProgramStyle style = ProgramStyle.resolveStyle(ch, null);
        convertView.setBackgroundResource(style.backgroundRes);
        return convertView;
    }

    @Override
    public final View getCellView(ViewGroup parent, View convertView, int slotIndex, int itemIndex) {
        // The type is resolved before inflation, so a new view gets the layout of the view type
        // the grid recycles by.
        CellType cellType = cellType(slotIndex, itemIndex);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(cellType.layoutResId(), parent, false);
        }
        ChannelRow channelRow = channelRows[slotIndex];
        ChannelItem channelItem = channelRow.getChannel();
        ProgramItem pi;
        // Border cells get a null program, which their empty bindCell never reads.
        if (itemIndex == 0 || itemIndex == channelRow.programCount() + 1) {
            pi = null;
        } else {
            pi = channelRow.programAt(itemIndex - 1);
        }
        cellType.bindCell(parent, convertView, channelItem, pi, timeContext);
        return convertView;
    }


    public final void setRecommendations(ChannelLookup<ChannelItem> channels, MediaItem[] items) {
        // Null inputs become empty containers, so the corner view falls back to the zero-size
        // view.
        this.tileMap = channels == null ? new ChannelLookup<ChannelItem>() : channels;
        this.tiles = items == null ? new MediaItem[0] : items;
        observable.notifyChanged();
    }

    /**
     * Listeners assigned from outside the class and attached to views as they are bound; only
     * pagingListener is null-checked before use.
     */
    SlotGridView.OnItemClickListener itemClickListener;
    View.OnClickListener channelClickListener;
    View.OnClickListener programClickListener;
    View.OnClickListener favoriteClickListener;
    GridCallbacks pagingListener;

    /**
     * Start and duration of one time header, in milliseconds.
     */
    static final class TimeRange2 {
        final long startTime;
        final long duration;

        TimeRange2(long startTime, long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimeRange2)) {
                return false;
            }
            TimeRange2 timeRange = (TimeRange2) o;
            return startTime == timeRange.startTime &&
                    duration == timeRange.duration;
        }

        @Override
        public final int hashCode() {
            // Hashes the start only, which stays consistent with equals because equal ranges share
            // a start.
            return (int) (startTime ^ (startTime >>> 32));
        }
    }
}
