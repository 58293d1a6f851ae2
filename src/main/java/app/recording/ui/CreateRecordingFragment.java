/*
 * Drives the page where the user chooses how to record a program and then submits the request.
 * Recording types come from the fragment arguments in extractParams, or, when none are held, from
 * an asynchronous profile load started in onViewCreated; both paths resolve them into
 * RecordingRule entries through the config and select the first. Choosing a rule in selectOption
 * updates which episode and retention views are shown, and it picks the rule's first retention
 * through selectRetention. The create button ends in submitCreate, which reads the keyword,
 * episode filter, keep-last count and duration from the view, publishes a CreateRecordingRequest
 * and goes back.
 */
package app.recording.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config.Event2;
import app.config.SessionProvider;
import app.config2.NumericRetentionPolicy;
import app.config2.RecordingOption;
import app.config2.RetentionPolicy;
import app.epg.ProgramItem;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.model.ResultSummary;
import app.pvr.model.DeletePolicy;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingRule;
import app.pvr.model.RecordingSetting;
import app.pvr.model.RecordingType;
import app.util.ParcelUtils;

import com.alvavia.android.flowpanama.R;

/**
 * Recording options fragment
 */
public class CreateRecordingFragment extends PageFragment<RecordingOptionsFragment> {

    /**
     * Least number of non-space characters a keyword must have; it is also the format argument of
     * the too-short error message.
     */
    private static final int MINIMUM_KEYWORD_LENGTH = 3;

    /**
     * Rules available for the program, resolved from the raw types; when it holds no rules, the
     * first entry of a later list becomes the default selection.
     */
    private RecordingRule[] recordingTypes;

    /**
     * Rule currently chosen; the option listener compares it by identity, and it survives view
     * recreation so onViewCreated can restore it.
     */
    private RecordingRule selectedOption;

    /**
     * Retention to send with the request; for numeric policies it carries the keep-last count read
     * when it was selected.
     */
    private RetentionPolicy selectedRetention;

    /**
     * Program being recorded, read from the arguments; its title labels the rules and its
     * scheduleId drives the type load.
     */
    private ProgramItem programBrief;

    /**
     * Receives the result of the loadRecordingTypes call started in onViewCreated.
     */
    private final RecordingListener.TypeCallback loadCallback;
    {
        this.loadCallback = new RecordingListener.TypeCallback() {

            @Override
            public final void onTypes(final RecordingType[] entries) {
                // Storing the loaded types means a later view recreation takes the branch that
                // reuses them instead of loading again.
                final RecordingRule[] recordingTypes = getConfig().recordingConfig.resolveFor(entries);
                CreateRecordingFragment.this.recordingTypes = recordingTypes;
                // An empty result shows the no-options error instead of an empty page.
                if (recordingTypes.length == 0) {
                    final int viewId = R.string.pvr_error_message_recording_no_options;
                    CreateRecordingFragment.this.viewInterface.showErrorPage(null, viewId);
                } else {
                    CreateRecordingFragment.this.viewInterface.applyRules(
                            recordingTypes, CreateRecordingFragment.this.programBrief.title);
                    // The first rule is the default; selectOption also selects that rule's first
                    // retention.
                    CreateRecordingFragment.this.selectOption(recordingTypes[0]);
                }
            }

            @Override
            public final void onTypesError(final ResultSummary result) {
                // result.detail is shown together with the generic fetch-error message.
                CreateRecordingFragment.this.viewInterface.showErrorPage(result.detail, R.string.pvr_error_message_recording_options_fetching);
            }
        };
    }

    /**
     * These listeners hold this fragment and call back into it; onViewCreated attaches them to the
     * buttons.
     */
    private final View.OnClickListener createClickListener = new CreateClickListener(this);

    private final View.OnClickListener cancelClickListener = new CancelClickListener(this);

    private final OnOptionSelectedListener optionListener;
    {
        this.optionListener = new OnOptionSelectedListener() {

            @Override
            public final void onOptionSelected(final RecordingRule item) {
                // The same instance picked again means nothing to redo, so the views and the
                // current retention stay as they are.
                if (CreateRecordingFragment.this.selectedOption == item) {
                    return;
                }
                CreateRecordingFragment.this.selectOption(item);
            }
        };
    }

    private final OnRetentionListener retentionListener;
    {
        this.retentionListener = new OnRetentionListener() {

            @Override
            public final void onRetentionSelected(final RetentionPolicy retention) {
                // Picking the held retention again is ignored. A numeric policy held here is a new
                // object, so picking its source again does reach selectRetention.
                if (CreateRecordingFragment.this.selectedRetention == retention) {
                    return;
                }
                CreateRecordingFragment.this.selectRetention(retention);
            }
        };
    }

    public CreateRecordingFragment() {
        super(RecordingOptionsFragment.class);
    }

    /**
     * Checks the keyword, and if it passes, builds a CreateRecordingRequest from the selected
     * rule, retention, keep-last count and picker duration, publishes it and navigates back. With
     * a short keyword it shows the error on the rule's view and stays on the page.
     */
    final void submitCreate() {
        final View rootView = this.viewInterface.view;
        String keyword = null;
        // The keyword stays null when the view is gone, no option is selected or the rule view has
        // no keyword. A null keyword skips the length check.
        if (rootView != null && this.selectedOption != null) {
            // Only rules whose name maps to an EpisodeRule have a keyword field to read.
            final RecordingOptionsFragment.EpisodeRule ruleView =
                    RecordingOptionsFragment.EpisodeRule.fromKey(this.selectedOption.name);
            if (ruleView != null) {
                keyword = ruleView.readText(rootView);
            }
        }
        boolean validate = true;
        // spaces do not count towards the keyword length
        if (keyword != null && keyword.replaceAll(" ", "").length() < MINIMUM_KEYWORD_LENGTH) {
            // Example: " a b " strips to "ab", whose length 2 is below 3, so the error is shown
            // and nothing is published.
            final String error = getApplication().getString(R.string.pvr_error_message_recording_keyword_too_short, MINIMUM_KEYWORD_LENGTH);
            final View errorRootView = this.viewInterface.view;
            if (errorRootView != null) {
                final RecordingOptionsFragment.EpisodeRule errorRuleView =
                        RecordingOptionsFragment.EpisodeRule.fromKey(this.selectedOption.name);
                if (errorRuleView != null) {
                    errorRuleView.showError(errorRootView, error);
                }
            }
            validate = false;
        }
        if (validate) {
            final RecordingType recordingType;
            final Boolean newEpisodesOnly;
            // Without a selection the request goes out as UNKNOWN with no episode filter.
            if (this.selectedOption == null) {
                recordingType = RecordingType.UNKNOWN;
                newEpisodesOnly = null;
            } else {
                recordingType = this.selectedOption.type;
                final RecordingRule selectedOption = this.selectedOption;
                // Only these four rule names set the episode filter: the All variants send false,
                // the New variants send true, and any other name sends null.
                if (selectedOption.name.equals("keywordAllEpisodes")
                        || selectedOption.name.equals("seriesAllEpisodes")) {
                    newEpisodesOnly = false;
                } else if (selectedOption.name.equals("keywordNewEpisodes")
                        || selectedOption.name.equals("seriesNewEpisodes")) {
                    newEpisodesOnly = true;
                } else {
                    newEpisodesOnly = null;
                }
            }
            // Read from the view; it may be null, and it is sent as the request's limit.
            final Integer keepLastCount = this.viewInterface.getKeepLastCount();
            Long durationMillis = null;
            final View pickerRootView = this.viewInterface.view;
            if (pickerRootView != null) {
                // The picker value is 1-based over its displayed values, so value 1 maps to index
                // 0. A picker without displayed values, or with a value outside them, leaves the
                // duration null.
                final NumberPicker picker = RecordingOptionsFragment.findMinutesPicker(pickerRootView);
                final String[] displayedValues = picker.getDisplayedValues();
                if (displayedValues != null) {
                    final int index = picker.getValue() - 1;
                    // Example: displayed values {"15","30","45"} with picker value 2 give index 1,
                    // which is "30" minutes, or 30 * 60000 = 1,800,000 ms; the long literal makes
                    // the product a long.
                    if (index >= 0 && index < displayedValues.length) {
                        // displayed values are minutes
                        durationMillis = Integer.valueOf(displayedValues[index]).intValue() * 60000L;
                    }
                }
            }
            final Event2 event = new CreateRecordingRequest(
                    this.programBrief,
                    recordingType,
                    keyword,
                    this.selectedRetention,
                    newEpisodesOnly,
                    keepLastCount,
                    durationMillis);
            // Published before going back, so the request goes out even though this page is
            // leaving.
            getApplication().eventBus.publish(event);
            getNestedNavigationManager().goBack();
        }
    }

    /**
     * Stores the retention and marks the RetentionOption view whose DeletePolicy matches;
     * selectOption calls it with the rule's first retention.
     */
    final void selectRetention(
            final RetentionPolicy retention) {
        if (retention instanceof NumericRetentionPolicy) {
            final NumericRetentionPolicy source = (NumericRetentionPolicy) retention;
            // A numeric policy takes the keep-last count currently in the view; with no count, the
            // chosen instance is stored as it is.
            final Integer keepLast = this.viewInterface.getKeepLastCount();
            if (keepLast == null) {
                this.selectedRetention = retention;
            } else {
                this.selectedRetention = new NumericRetentionPolicy(source, (int) keepLast);
            }
        } else {
            this.selectedRetention = retention;
        }
        // Views are matched on the argument's retentionType, not on the stored object.
        final DeletePolicy retentionType = retention.retentionType;
        // When showPage yields null, only the stored retention changes.
        final ViewAnimator animator = this.viewInterface.showPage(RecordingOptionsFragment.PAGE_EPISODES);
        if (animator != null) {
            for (final RecordingOptionsFragment.RetentionOption retentionView
                    : RecordingOptionsFragment.RetentionOption.values()) {
                if (retentionView.setting == retentionType) {
                    retentionView.select(animator);
                } else {
                    retentionView.deselect(animator);
                }
            }
        }
    }

    /**
     * Makes option the current rule, selects its EpisodeRule view by name, shows only the
     * retention views its items list, and selects the first of those retentions.
     */
    final void selectOption(
            final RecordingRule option) {
        this.selectedOption = option;
        final ViewAnimator ruleAnimator = this.viewInterface.showPage(RecordingOptionsFragment.PAGE_EPISODES);
        if (ruleAnimator != null) {
            for (final RecordingOptionsFragment.EpisodeRule ruleView : RecordingOptionsFragment.EpisodeRule.values()) {
                // The rule name is the key shared with EpisodeRule; a name with no matching view
                // leaves every rule view deselected.
                if (ruleView.key.equals(option.name)) {
                    ruleView.select(ruleAnimator);
                } else {
                    ruleView.deselect(ruleAnimator);
                }
            }
        }
        final RetentionPolicy[] retentions = option.items;
        final ViewAnimator retentionAnimator = this.viewInterface.showPage(RecordingOptionsFragment.PAGE_EPISODES);
        if (retentionAnimator != null) {
            int shownCount = 0;
            for (final RecordingOptionsFragment.RetentionOption retentionView
                    : RecordingOptionsFragment.RetentionOption.values()) {
                // -1 means the rule has no retention for this view's policy, so the view is
                // hidden.
                final int index = DeletePolicy.indexOfPolicy(retentions, retentionView.setting);
                if (index == -1) {
                    retentionView.hide(retentionAnimator);
                } else {
                    // The view is bound to the rule's own policy instance and to the page's
                    // setting click listener.
                    retentionView.show(retentionAnimator, this.viewInterface.settingClickListener, retentions[index]);
                    shownCount++;
                }
            }
            final View delimiter = retentionAnimator.findViewById(R.id.RetentionDelimiter);
            final View title = retentionAnimator.findViewById(R.id.RetentionTitle);
            // When no retention view is shown, the section title and delimiter are hidden too.
            if (shownCount == 0) {
                delimiter.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            } else {
                delimiter.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            }
        }
        // A rule with no retentions leaves the previously selected retention in place.
        if (retentions.length > 0) {
            selectRetention(retentions[0]);
        }
    }

    @Override
    protected void extractParams(final Bundle params) {
        super.extractParams(params);
        this.programBrief = params.getParcelable("ProgramBrief");
        final int[] rawTypes = params.getIntArray("RecordingTypes");
        final RecordingType[] recordingTypes;
        // Missing types become an empty array before they are resolved.
        if (rawTypes == null) {
            recordingTypes = ParcelUtils.newArray(RecordingType.class, 0);
        } else {
            final int length = rawTypes.length;
            recordingTypes = ParcelUtils.newArray(RecordingType.class, length);
            final RecordingType[] values = RecordingType.class.getEnumConstants();
            for (int i = 0; i < length; ++i) {
                final int typeIndex = rawTypes[i];
                // Each stored int is a RecordingType ordinal, so [0, 2] yields the first and third
                // constants; every value must be a valid ordinal.
                recordingTypes[i] = values[typeIndex];
            }
        }

        // Resolved here so that onViewCreated can skip the load when the arguments supplied the
        // types.
        this.recordingTypes = getConfig().recordingConfig.resolveFor(recordingTypes);
    }

    @Override
    public void onViewCreated(
            final View view, final Bundle state) {
        super.onViewCreated(view, state);
        // Wires the buttons, listeners and rule views, then fills the optional stop-after section
        // from the config.
        final View buttonsRootView = this.viewInterface.view;
        if (buttonsRootView != null) {
            buttonsRootView.findViewById(R.id.CreateButton).setOnClickListener(this.createClickListener);
            buttonsRootView.findViewById(R.id.CancelButton).setOnClickListener(this.cancelClickListener);
        }

        // Routes rule and retention clicks from the view interface to this fragment.
        this.viewInterface.itemListener = this.optionListener;
        this.viewInterface.episodeListener = this.retentionListener;
        // Null types mean nothing was resolved. Page 0 shows a progress message while loadCallback
        // fetches the types for the program's schedule.
        if (this.recordingTypes == null) {
            final ViewAnimator animator = this.viewInterface.showPage(0);
            if (animator != null) {
                ((TextView) animator.findViewById(R.id.ProgressMessage))
                        .setText(R.string.pvr_creation_message_loading_recording_options);
            }
            SessionProvider.getProfile().loadRecordingTypes(this.programBrief.scheduleId, this.loadCallback);
        } else if (this.recordingTypes.length == 0) {
            final int viewId = R.string.pvr_error_message_recording_no_options;
            this.viewInterface.showErrorPage(null, viewId);
        } else {
            this.viewInterface.applyRules(recordingTypes, this.programBrief.title);
            // A selection held from before the view was recreated wins over the default first
            // rule.
            final RecordingRule selectedOption = this.selectedOption == null
                    ? this.recordingTypes[0]
                    : this.selectedOption;
            selectOption(selectedOption);
        }

        // Extra options from the config; each StopAfterOption view is bound to its matching
        // option, or the container is hidden.
        final RecordingOption[] options = getConfig().recordingConfig.additionalOptions;
        final View optionsRootView = this.viewInterface.view;
        if (optionsRootView != null) {
            int shownCount = 0;
            for (final RecordingOptionsFragment.StopAfterOption optionView : RecordingOptionsFragment.StopAfterOption.values()) {
                // -1 means the config has no option for this view's setting.
                final int index = RecordingSetting.indexOfSetting(options, optionView.setting);
                if (index == -1) {
                    optionsRootView.findViewById(R.id.StopRecordingAfterContainer).setVisibility(View.GONE);
                } else {
                    optionView.bind(optionsRootView, options[index]);
                    shownCount++;
                }
            }
            final View delimiter = optionsRootView.findViewById(R.id.OptionsDelimiter);
            final View title = optionsRootView.findViewById(R.id.OptionsTitle);
            // When no options are bound, the section header is hidden and the method returns.
            if (shownCount == 0) {
                delimiter.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                return;
            }
            delimiter.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        // Reports the options page view to analytics.
        AnalyticsTracker.getInstance().sendPageview(Screen.RECORDING_CREATION_OPTIONS);
    }

    /**
     * Recording options fragment builder
     */
    public final static class Builder extends FragmentBuilder<CreateRecordingFragment> {

        /**
         * extractParams reads this builder's arguments under the keys ProgramBrief and
         * RecordingTypes.
         */
        public Builder() {
            super(CreateRecordingFragment.class);
        }
    }
}
