/*
 * Shows recording options on pages of a ViewAnimator: an error page, or a page of episode-rule
 * choices, retention choices and a stop-after-minutes picker. applyRules switches to the episode
 * page and shows an EpisodeRule row only when the given rules contain a rule named by its key. It
 * tags that row with the RecordingRule, so a click hands the rule to itemListener. Retention rows
 * tag their radio buttons with a RetentionPolicy, which settingClickListener hands to
 * episodeListener. showPage, getKeepLastCount, applyRules and showErrorPage return early or return
 * null while the inflated view is absent.
 */
package app.recording.ui;

import app.config2.NumericRetentionPolicy;
import app.config2.RecordingOption;
import app.config2.RetentionPolicy;
import app.config2.StopAfterMinutesOption;
import app.errormap.ErrorMessage;
import app.fragments.BaseView;
import app.pvr.model.DeletePolicy;
import app.pvr.model.RecordingRule;
import app.pvr.model.RecordingSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;

import java.util.HashMap;
import java.util.Map;

public class RecordingOptionsFragment extends BaseView {
    /**
     * Indices of children inside the OptionsRoot ViewAnimator, passed to setDisplayedChild by
     * showPage. They must match the child order in the pvr_creation_options layout.
     */
    final static int PAGE_ERROR = 1;
    final static int PAGE_EPISODES = 2;

    /**
     * Episode choices, each keyed by the rule name that RecordingRule.indexOfName looks up in
     * applyRules. select and deselect cast the container to RadioButton, so each constant's
     * container id must point to a radio button. The two keyword constants also manage an edit
     * field and an error label.
     */
    enum EpisodeRule {
        SINGLE("thisProgram") {
            @Override
            protected int getContainerId() {
                return R.id.SingleOption;
            }
        },
        KEYWORD_NEW_EPISODES("keywordNewEpisodes") {
            @Override
            protected int getContainerId() {
                return R.id.KeywordNewEpisodeOption;
            }

            @Override
            void hide(View view) {
                super.hide(view);
                view.findViewById(R.id.KeywordNewEpisodeEdit).setVisibility(View.GONE);
                view.findViewById(R.id.KeywordNewEpisodeError).setVisibility(View.GONE);
            }

            @Override
            void show(View view, RecordingRule rule, String name, View.OnClickListener listener) {
                super.show(view, rule, name, listener);

                EditText editText = (EditText) view.findViewById(R.id.KeywordNewEpisodeEdit);
                editText.setVisibility(View.VISIBLE);
                editText.setText(name);

                view.findViewById(R.id.KeywordNewEpisodeError).setVisibility(View.VISIBLE);
            }

            @Override
            void showError(View view, String message) {
                TextView textView = (TextView) view.findViewById(R.id.KeywordNewEpisodeError);
                textView.setText(message);
            }

            @Override
            void select(View view) {
                super.select(view);

                final EditText editText = (EditText) view.findViewById(R.id.KeywordNewEpisodeEdit);
                editText.setEnabled(true);
                // select all the content of the editText
                editText.setSelection(0, editText.getText().length());
                // and focus it
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocusFromTouch();
                    }
                });
            }

            @Override
            void deselect(View view) {
                super.deselect(view);

                EditText editText = (EditText) view.findViewById(R.id.KeywordNewEpisodeEdit);
                editText.setEnabled(false);
                editText.setSelection(0, 0);

                TextView textView = (TextView) view.findViewById(R.id.KeywordNewEpisodeError);
                textView.setText("");
            }

            @Override
            String readText(View view) {
                EditText editText = (EditText) view.findViewById(R.id.KeywordNewEpisodeEdit);
                return editText.getText().toString();
            }
        },
        /**
         * Same edit-field handling as KEYWORD_NEW_EPISODES, bound to its own edit and error views.
         */
        KEYWORD_ALL_EPISODES("keywordAllEpisodes") {
            @Override
            protected int getContainerId() {
                return R.id.KeywordAllEpisodeOption;
            }

            @Override
            void hide(View view) {
                super.hide(view);
                view.findViewById(R.id.KeywordAllEpisodeEdit).setVisibility(View.GONE);
                view.findViewById(R.id.KeywordAllEpisodeError).setVisibility(View.GONE);
            }

            @Override
            void show(View view, RecordingRule rule, String keyword, View.OnClickListener listener) {
                super.show(view, rule, keyword, listener);

                EditText editText = (EditText) view.findViewById(R.id.KeywordAllEpisodeEdit);
                editText.setVisibility(View.VISIBLE);
                editText.setText(keyword);

                view.findViewById(R.id.KeywordAllEpisodeError).setVisibility(View.VISIBLE);
            }

            @Override
            void showError(View view, String message) {
                TextView textView = (TextView) view.findViewById(R.id.KeywordAllEpisodeError);
                textView.setText(message);
            }

            @Override
            void select(View view) {
                super.select(view);

                final EditText editText = (EditText) view.findViewById(R.id.KeywordAllEpisodeEdit);
                editText.setEnabled(true);
                // select all the content of the editText
                editText.setSelection(0, editText.getText().length());
                // and focus it
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocusFromTouch();
                    }
                });
            }

            @Override
            void deselect(View view) {
                super.deselect(view);

                EditText editText = (EditText) view.findViewById(R.id.KeywordAllEpisodeEdit);
                editText.setEnabled(false);
                editText.setSelection(0, 0);

                TextView textView = (TextView) view.findViewById(R.id.KeywordAllEpisodeError);
                textView.setText("");
            }

            @Override
            String readText(View view) {
                EditText editText = (EditText) view.findViewById(R.id.KeywordAllEpisodeEdit);
                return editText.getText().toString();
            }
        },
        SERIES_NEW_EPISODES("seriesNewEpisodes") {
            @Override
            protected int getContainerId() {
                return R.id.SeriesNewEpisodeOption;
            }
        },
        SERIES_ALL_EPISODES("seriesAllEpisodes") {
            @Override
            protected int getContainerId() {
                return R.id.SeriesAllEpisodeOption;
            }
        };

        /**
         * Key-to-constant lookup filled once in the static block below. fromKey returns null for a
         * key that matches no constant.
         */
        private static final Map<String, EpisodeRule> rulesByKey = new HashMap<>();

        static {
            for (EpisodeRule rule : values()) {
                rulesByKey.put(rule.key, rule);
            }
        }

        static EpisodeRule fromKey(String key) {
            return rulesByKey.get(key);
        }

        /**
         * Rule name matched against the names of the RecordingRule entries in applyRules.
         */
        final String key;

        EpisodeRule(String key) {
            this.key = key;
        }

        protected abstract int getContainerId();

        /**
         * Clears the tag and click listener as well as hiding the row, so a hidden row can't
         * forward a rule left over from an earlier applyRules call.
         */
        void hide(View view) {
            View container = view.findViewById(getContainerId());
            container.setVisibility(View.GONE);
            container.setTag(null);
            container.setOnClickListener(null);
        }

        /**
         * optionClickListener reads the tagged rule back on a click. name is unused here and only
         * matters to the keyword overrides.
         */
        void show(View view, RecordingRule rule, String name, View.OnClickListener listener) {
            View container = view.findViewById(getContainerId());
            container.setVisibility(View.VISIBLE);
            container.setTag(rule);
            container.setOnClickListener(listener);
        }

        void showError(View view, String message) {}

        void select(View view) {
            RadioButton radioButton = (RadioButton) view.findViewById(getContainerId());
            radioButton.setChecked(true);
        }

        void deselect(View view) {
            RadioButton radioButton = (RadioButton) view.findViewById(getContainerId());
            radioButton.setChecked(false);
        }

        /**
         * Null means the rule has no text input.
         */
        String readText(View view) {
            return null;
        }
    }

    /**
     * Delete-policy choices, each holding the DeletePolicy it stands for. In the two numeric
     * options the container wraps a radio button and a NumberPicker, so they override getRadioId.
     * In the others the container is itself the radio button.
     */
    enum RetentionOption {
        MANUAL_DELETE(DeletePolicy.MANUAL_DELETE) {
            @Override
            protected int getContainerId() {
                return R.id.ManualDeleteOption;
            }
        },
        DELETE_ON_QUOTA_REACHED(DeletePolicy.DELETE_ON_QUOTA_REACH) {
            @Override
            protected int getContainerId() {
                return R.id.DeleteOnQuotaReachedOption;
            }
        },
        DELETE_AFTER_NUMBER_DAYS(DeletePolicy.DELETE_AFTER_NUMBER_OF_DAYS) {
            @Override
            protected int getContainerId() {
                return R.id.DeleteAfterDaysContainer;
            }

            @Override
            void show(View view, View.OnClickListener listener, RetentionPolicy policy) {
                super.show(view, listener, policy);

                NumericRetentionPolicy numericPolicy = (NumericRetentionPolicy) policy;
                NumberPicker numberPicker = view.findViewById(R.id.DeleteAfterDaysNumber);
                numberPicker.setMinValue(numericPolicy.minValue);
                numberPicker.setMaxValue(numericPolicy.maxValue);
                numberPicker.setValue(numericPolicy.defaultValue);
            }

            @Override
            protected int getRadioId() {
                return R.id.DeleteAfterDays;
            }
        },
        KEEP_LAST_NUMBER_EPISODES(DeletePolicy.KEEP_LAST_NUMBER_EPISODES) {
            @Override
            protected int getContainerId() {
                return R.id.KeepLastEpisodesContainer;
            }

            @Override
            void show(View view, View.OnClickListener listener, RetentionPolicy policy) {
                super.show(view, listener, policy);

                NumericRetentionPolicy numericPolicy = (NumericRetentionPolicy) policy;
                NumberPicker numberPicker = findKeepEpisodesPicker(view);
                numberPicker.setMinValue(numericPolicy.minValue);
                numberPicker.setMaxValue(numericPolicy.maxValue);
                numberPicker.setValue(numericPolicy.defaultValue);
            }

            @Override
            protected int getRadioId() {
                return R.id.KeepLastEpisodes;
            }
        };

        final DeletePolicy setting;

        RetentionOption(DeletePolicy setting) {
            this.setting = setting;
        }

        protected abstract int getContainerId();

        /**
         * Hides the whole container, but clears the tag and listener on the radio button, since
         * that is where show put them.
         */
        final void hide(View view) {
            view.findViewById(getContainerId()).setVisibility(View.GONE);
            View radioButton = view.findViewById(getRadioId());
            radioButton.setTag(null);
            radioButton.setOnClickListener(null);
        }

        /**
         * The radio button's tag carries the policy, so settingClickListener can pass it to
         * episodeListener.
         */
        void show(View view, View.OnClickListener listener, RetentionPolicy policy) {
            view.findViewById(getContainerId()).setVisibility(View.VISIBLE);
            View radioButton = view.findViewById(getRadioId());
            radioButton.setTag(policy);
            radioButton.setOnClickListener(listener);
        }

        /**
         * Default for options whose container is itself the radio button.
         */
        protected int getRadioId() {
            return getContainerId();
        }

        final void select(View dialog) {
            RadioButton radioButton = dialog.findViewById(getRadioId());
            radioButton.setChecked(true);
        }

        final void deselect(View dialog) {
            RadioButton radioButton = dialog.findViewById(getRadioId());
            radioButton.setChecked(false);
        }
    }

    /**
     * Stop-after choices keyed by the RecordingSetting they render. bind makes the shared
     * stop-after container visible, and STOP_RECORDING_AFTER_MINUTES also fills its minutes
     * picker.
     */
    enum StopAfterOption {
        STOP_RECORDING_AFTER_MINUTES(RecordingSetting.STOP_RECORDINGS_AFTER_MINUTES) {
            @Override
            void bind(View view, RecordingOption option) {
                super.bind(view, option);

                StopAfterMinutesOption minutesOption = (StopAfterMinutesOption) option;
                int[] numbers = minutesOption.minutesOptions;
                int count = numbers.length;
                String[] displayedValues = new String[count];
                for (int i = 0; i < count; i++) {
                    displayedValues[i] = Integer.toString(numbers[i]);
                }

                NumberPicker minutesPicker = findMinutesPicker(view);
                minutesPicker.setMinValue(1);
                minutesPicker.setMaxValue(count);
                minutesPicker.setDisplayedValues(displayedValues);
            }
        };

        private static final Map<RecordingSetting, StopAfterOption> optionsByKey = new HashMap<>();

        static {
            for (StopAfterOption option : values()) {
                optionsByKey.put(option.setting, option);
            }
        }

        final RecordingSetting setting;

        StopAfterOption(RecordingSetting setting) {
            this.setting = setting;
        }

        void bind(View view, RecordingOption option) {
            view.findViewById(R.id.StopRecordingAfterContainer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops clicks while no itemListener is set; otherwise forwards the RecordingRule that
     * EpisodeRule.show stored in the clicked row's tag.
     */
    private final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemListener == null) { return; }

            RecordingRule rule = (RecordingRule) v.getTag();
            itemListener.onOptionSelected(rule);
        }
    };

    OnOptionSelectedListener itemListener;

    /**
     * Receives retention choices from settingClickListener; clicks are dropped while it is null.
     */
    OnRetentionListener episodeListener;

    /**
     * Same pattern as optionClickListener, for the retention radio buttons: the tag set by
     * RetentionOption.show is read back as a RetentionPolicy.
     */
    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (episodeListener == null) { return; }

            RetentionPolicy policy = (RetentionPolicy) v.getTag();
            episodeListener.onRetentionSelected(policy);
        }
    };

    static NumberPicker findMinutesPicker(View view) {
        return (NumberPicker) view.findViewById(R.id.NumberMinutesAfter);
    }

    private static NumberPicker findKeepEpisodesPicker(View view) {
        return (NumberPicker) view.findViewById(R.id.KeepLastEpisodesNumber);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        return inflater.inflate(R.layout.pvr_creation_options, parent, false);
    }

    /**
     * Shows the child at index id and returns the animator, so callers can search that page.
     * Returns null before the view is created.
     */
    final ViewAnimator showPage(int id) {
        if (view == null) { return null; }

        ViewAnimator animator = view.findViewById(R.id.OptionsRoot);
        animator.setDisplayedChild(id);

        return animator;
    }

    /**
     * Returns the keep-last count only while that radio button is checked. Returns null when
     * another retention option is chosen or when no view exists. The value lies in the range that
     * RetentionOption.show set from the policy.
     */
    public final Integer getKeepLastCount() {
        if (view == null) { return null; }

        RadioButton radioButton = view.findViewById(RetentionOption.KEEP_LAST_NUMBER_EPISODES.getRadioId());
        if (!radioButton.isChecked()) { return null; }

        NumberPicker picker = findKeepEpisodesPicker(view);
        return picker.getValue();
    }

    /**
     * Each EpisodeRule row is shown and bound to the matching rule and the query when rules
     * contains its key, and hidden and unbound otherwise. Example: rules named thisProgram and
     * seriesAllEpisodes show SINGLE and SERIES_ALL_EPISODES and hide the other three.
     */
    final void applyRules(RecordingRule[] rules, String query) {
        ViewAnimator animator = showPage(PAGE_EPISODES);
        if (animator == null) { return; }

        for (EpisodeRule option : EpisodeRule.values()) {
            int index = RecordingRule.indexOfName(rules, option.key);

            if (index == -1) {
                option.hide(animator);
            } else {
                option.show(animator, rules[index], query, optionClickListener);
            }
        }
    }

    /**
     * Switches to the error page and fills in the text that the inherited formatMessage builds
     * from the error and the code.
     */
    final void showErrorPage(ErrorMessage error, int errorCode) {
        ViewAnimator animator = showPage(PAGE_ERROR);
        if (animator == null) { return; }

        TextView textView = (TextView) animator.findViewById(R.id.ErrorMessage);
        String message = formatMessage(error, errorCode);
        textView.setText(message);
    }
}
