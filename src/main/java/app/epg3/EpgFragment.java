/*
 * Base fragment for EPG pages: it keeps the current ChannelFilter, builds the options menu
 * (search, configured filters, date picker) and routes menu clicks through EpgMenuAction.
 * extractParams sets the filter from the params bundle or the configuration. changeFilter updates
 * it, notifies the subclass and rebuilds the menu so the checked item follows. showDatePicker
 * stores the dialog on the EpgView to block duplicates; the dismiss listener and dateListener
 * clear it again, and then onDateChosen receives the chosen date. A submitted search query opens a
 * search page over this one.
 */
package app.epg3;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.MintApplication;
import app.epg.EpgWindow;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.search.SearchListFragment;
import app.search.adapter.SearchUnifiedPresenter;
import app.util.ParcelUtils;
import search2.SearchController;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;

import com.alvavia.android.flowpanama.R;

import java.util.Calendar;

/**
 * Base class for EPG fragments that have the following features:
 * - A channel filter.
 * - A menu with a search menu item and a date picker menu item.
 */
public abstract class EpgFragment<V extends EpgView> extends RootPage<V> {
    /**
     * Read by onCreateOptionsMenu to check the matching menu item, so a menu rebuild is needed
     * whenever it changes.
     */
    public ChannelFilter filter = ChannelFilter.ALL_CHANNELS;
    private SearchController searchHelper;
    /**
     * The screen reported to analytics with each submitted query.
     */
    private final Screen searchHistory;

    protected EpgFragment(Class<V> viewInterfaceClass, Screen searchHistory) {
        super(viewInterfaceClass);
        this.searchHistory = searchHistory;
    }

    /**
     * Does nothing without a navigation manager or its back stack, or while the view still holds
     * a picker, so repeated taps do not stack dialogs.
     */
    static void showDatePicker(EpgFragment fragment) {
        RootNavigationManager navManager = fragment.getNavigationManager();

        if(navManager != null) {
            fragment.getApplication();
            EpgWindow epgWindow = MintApplication.getChannelGuide().getEpgWindow();
            final EpgView viewInterface = (EpgView) fragment.viewInterface;
            Calendar now = Calendar.getInstance();
            DatePickerDialog.DateSelectListener listener = fragment.dateListener;
            if (viewInterface.datePicker == null && navManager.currentBackStack != null) {
                // 8.64E07 is the number of milliseconds in a day
                long pastMillis = System.currentTimeMillis() - epgWindow.startTime;
                int daysBackward = pastMillis < 0L ? 0 : (int) Math.ceil(pastMillis * 1.0 / 8.64E07);
                // The picker is centred on the current time rather than on the window start, so
                // both counts are measured from now.
                long futureMillis = epgWindow.endTime - System.currentTimeMillis();
                int daysAhead;
                if (futureMillis < 0L) {
                    daysAhead = 0;
                } else {
                    daysAhead = (int) Math.ceil(1.0 * futureMillis / 8.64E07);
                }
                // One day less than the rounded-up count. Example: an end time 36 hours ahead
                // gives daysAhead 2 and daysForward 1; 10 hours ahead gives 1 and 0, so no later
                // day is offered.
                int daysForward = daysAhead > 0 ? daysAhead - 1 : daysAhead;
                viewInterface.datePicker = DatePickerDialog.newInstance(now.getTimeInMillis(), daysBackward, daysForward);
                viewInterface.datePicker.selectListener = listener;
                // Clearing the field lets the next showDatePicker call open a new dialog.
                viewInterface.datePicker.cancelListener = new DatePickerDialog.DismissListener() {
                    @Override
                    public void onDismissed() {
                        viewInterface.datePicker = null;
                    }
                };
                DatePickerDialog datePicker = viewInterface.datePicker;
                String tag = datePicker.getClass().getName();
                datePicker.show(navManager.currentBackStack, tag);
            }
        }
    }

    public abstract void onDateChosen(Calendar date);

    public abstract void onFilterChanged(final ChannelFilter filterChoice);

    /**
     * Returns false when the filter is unchanged, which skips the filter refresh and the menu
     * rebuild. The result becomes the result of onOptionsItemSelected.
     */
    protected final boolean changeFilter(final ChannelFilter newFilter) {
        if (filter == newFilter) {
            return false;
        }
        filter = newFilter;
        // onFilterChanged runs before the menu is invalidated, and the rebuild then checks the
        // item for the new filter.
        onFilterChanged(filter);
        invalidateOptionsMenu();
        return true;
    }

    @Override
    protected void extractParams(Bundle params) {
        super.extractParams(params);
        // Parameters that carry a "ChannelFilter" enum skip the configuration lookup.
        ChannelFilter filterParam = ParcelUtils.getEnumFromBundle(params,
                "ChannelFilter", ChannelFilter.class);

        if (null == filterParam) {
            // the first configured default filter, "all" if none is marked
            app.config2.ChannelFilter defaultFilter = null;
            // The first enabled entry wins. If its name matches no constant, fromKey falls back to
            // ALL_CHANNELS. The return below keeps that result from being overwritten.
            for (app.config2.ChannelFilter configFilter : getConfig().channelsFilter) {
                if (configFilter.enabled) {
                    defaultFilter = configFilter;
                    break;
                }
            }
            if (defaultFilter == null) {
                defaultFilter = new app.config2.ChannelFilter("all", true);
            }
            filter = ChannelFilter.fromKey(defaultFilter.name);
            return;
        }
        filter = filterParam;
    }

    private final SearchController.QueryCallback searchListener = new SearchController.QueryCallback() {
        @Override
        public boolean submitQuery(String query) {
            // The trimmed query is what gets sent to analytics and to the search page. The
            // unified-search feature flag chooses which search page is built.
            query = query.trim();
            viewInterface.hideKeyboard();
            AnalyticsTracker.getInstance().sendSearch(searchHistory, query);

            RootPage searchFragment;
            if(getConfig().features.unifiedSearch) {
                searchFragment = (RootPage) new SearchUnifiedPresenter.SearchUnifiedPresenterFactory().putString2("SearchRequest", query)
                        .putString2("PrimaryEntityType", "epg")
                        .build();
            }
            else {
                searchFragment = (RootPage) new SearchListFragment.SearchListFragmentFactory()
                        .putString2("SearchRequest", query)
                        .putString2("Type", "epg")
                        .build();
            }

            getNavigationManager().showOverByTag(searchFragment);
            return true;
        }
    };

    private final DatePickerDialog.DateSelectListener dateListener = new DatePickerDialog.DateSelectListener() {
        @Override
        public void onDateSelected(Calendar date) {
            // The dialog is dismissed only when it is actually showing. The field is cleared
            // before onDateChosen, so the subclass may open a new picker from there.
            EpgView view = viewInterface;
            if (view.datePicker != null) {
                DatePickerDialog datePicker = view.datePicker;
                if (datePicker.getDialog() != null) {
                    datePicker.dismissAllowingStateLoss();
                }
                view.datePicker = null;
            }
            EpgFragment.this.onDateChosen(date);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreateOptionsMenu attaches it, which relies on onCreate having
        // run first.
        searchHelper = new SearchController(getContext(), searchListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is inflated before the activity check, so without an activity every item stays,
        // including the unconfigured filters.
        inflater.inflate(R.menu.epg_menu, menu);

        if(null == getActivity()) {
            return;
        }

        ActionBar actionBar = getActionBarActivity().getSupportActionBar();

        // Without an action bar there is no themed context for a SearchView, so the search item is
        // dropped.
        if (null == actionBar) {
            menu.removeItem(R.id.menu_epg_search);
        }
        else {
            Context context = actionBar.getThemedContext();
            SearchView searchView = new SearchView(context);
            searchView.setQueryHint(context.getString(R.string.epg_menu_search_hint));
            MenuItem searchItem = menu.findItem(R.id.menu_epg_search);
            searchHelper.attach(searchView, searchItem);
        }

        // hide the filters that are not configured
        SubMenu filterMenu = menu.findItem(R.id.menu_epg_filter).getSubMenu();
        ChannelFilter[] filters = ChannelFilter.values();
        app.config2.ChannelFilter[] configFilters = getApplication().frontEndConfig.channelsFilter;
        // A filter item stays if any configuration entry has its key, whether or not that entry is
        // enabled. Items without a match are removed by menuId.
        for (ChannelFilter option : filters) {
            String key = option.key;
            app.config2.ChannelFilter configFilter = null;
            for (app.config2.ChannelFilter candidate : configFilters) {
                if (candidate.name.equals(key)) {
                    configFilter = candidate;
                    break;
                }
            }
            if (configFilter == null) {
                filterMenu.removeItem(option.menuId);
            }
        }

        // findItem returns null when the current filter's item was removed above; nothing is
        // checked then.
        MenuItem item = menu.findItem(filter.menuId);
        if (null != item) {
            item.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        EpgMenuAction action = EpgMenuAction.fromMenuId(item.getItemId());
        // Ids that no action handles return false.
        return action != null && action.run(this);
    }

    /**
     * Ties each menu id to what it does. Filter actions return changeFilter's result, so an
     * unchanged filter reports false; the date picker action always returns true.
     */
    private enum EpgMenuAction {
        FILTER_ALL_CHANNELS(ChannelFilter.ALL_CHANNELS.menuId) {
            @Override public boolean run(EpgFragment fragment) {
                return fragment.changeFilter(ChannelFilter.ALL_CHANNELS);
            }
        },
        FILTER_MY_CHANNELS(ChannelFilter.MY_CHANNELS.menuId) {
            @Override public boolean run(EpgFragment fragment) {
                return fragment.changeFilter(ChannelFilter.MY_CHANNELS);
            }
        },
        FILTER_MY_FAVORITES(ChannelFilter.MY_FAVORITES.menuId) {
            @Override public boolean run(EpgFragment fragment) {
                return fragment.changeFilter(ChannelFilter.MY_FAVORITES);
            }
        },
        FILTER_WATCHABLE_CHANNELS(ChannelFilter.WATCHABLE_CHANNELS.menuId) {
            @Override public boolean run(EpgFragment fragment) {
                return fragment.changeFilter(ChannelFilter.WATCHABLE_CHANNELS);
            }
        },
        SHOW_DATE_PICKER(R.id.menu_epg_date_picker) {
            @Override public boolean run(EpgFragment fragment) {
                showDatePicker(fragment);
                return true;
            }
        };

        private final int menuId;

        EpgMenuAction(int menuId) {
            this.menuId = menuId;
        }

        public abstract boolean run(EpgFragment fragment);

        /**
         * Linear search that returns the first match, or null when no constant has the id.
         */
        public static EpgMenuAction fromMenuId(int menuId) {
            for (EpgMenuAction action : values()) {
                if (action.menuId == menuId) {
                    return action;
                }
            }

            return null;
        }
    }
}
