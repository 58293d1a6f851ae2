/*
 * Lists every action a details button can show. Each action carries an ActionCategory that picks
 * its button slot, a label string, an icon and a flag for the in-progress spinner. Busy variants
 * such as CREATING_RECORDING share their idle action's category, so they take its slot while a
 * request runs. ActionButtonsItem calls applyText, applyIcon and applyProgress on every bind. NONE
 * has no category or resources and overrides show and applyText to give an invisible, empty
 * button.
 */
package app.contentdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public enum DetailAction {
    /**
     * All PLAY actions share one slot, so only the one set most recently is visible.
     */
    WATCH(ActionCategory.PLAY, R.string.content_details_label_watch, R.drawable.content_details_play_btn_vector, false),
    WATCH_CHANNEL(ActionCategory.PLAY, R.string.content_details_label_watch_channel, R.drawable.content_details_play_btn_vector, false),
    WATCH_PROGRAM(ActionCategory.PLAY, R.string.content_details_label_watch_now, R.drawable.content_details_play_btn_vector, false),
    WATCH_LIVE(ActionCategory.PLAY, R.string.button_live, R.drawable.content_details_play_btn_vector, false),
    WATCH_RESTART(ActionCategory.PLAY, R.string.button_restart, R.drawable.content_details_restart_btn_vector, false),
    PLAY_RECORDING(ActionCategory.PLAY, R.string.content_details_label_play_recording, R.drawable.content_details_play_btn_vector, false),
    
    EPISODES(ActionCategory.EPISODES, R.string.content_details_label_episodes, R.drawable.ic_action_episodes_vector, false),
    
    CREATE_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_create_recording, R.drawable.ic_action_record_vector, false),
    /**
     * Entries built with true as the last argument show the progress bar beside their label.
     */
    CREATING_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_creating_recording, R.drawable.ic_action_record_vector, true),
    CANCEL_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_cancel_recording, R.drawable.content_details_cancel_vector, false),
    DELETE_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_delete_recording, R.drawable.content_details_delete_vector, false),
    CANCELLING_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_cancelling_recording, R.drawable.content_details_cancel_vector, true),
    DELETING_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_deleting_recording, R.drawable.content_details_delete_vector, true),
    FETCHING_RECORDING(ActionCategory.RECORDING, R.string.content_details_label_fetching_recording, R.drawable.ic_action_record_vector, true),
    
    ADD_TO_WATCH_LATER(ActionCategory.FAVORITE, R.string.content_details_label_add_to_watch_list, R.drawable.ic_action_important_vector, false),
    ADDING_TO_WATCH_LATER(ActionCategory.FAVORITE, R.string.content_details_label_adding_to_watch_list, R.drawable.ic_action_important_vector, true),
    REMOVE_FROM_WATCH_LATER(ActionCategory.FAVORITE, R.string.content_details_label_remove_from_watch_list, R.drawable.ic_action_not_important_vector, false),
    REMOVING_FROM_WATCH_LATER(ActionCategory.FAVORITE, R.string.content_details_label_removing_from_watch_list, R.drawable.ic_action_not_important_vector, true),
    
    ADD_SERIES_TO_WATCH_LATER(ActionCategory.FAVORITE_SERIES, R.string.content_details_label_add_to_series_watch_list, R.drawable.ic_action_important_vector, false),
    ADDING_SERIES_TO_WATCH_LATER(ActionCategory.FAVORITE_SERIES, R.string.content_details_label_adding_to_watch_list, R.drawable.ic_action_important_vector, true),
    REMOVE_SERIES_FROM_WATCH_LATER(ActionCategory.FAVORITE_SERIES, R.string.content_details_label_remove_from_series_watch_list, R.drawable.ic_action_not_important_vector, false),
    REMOVING_SERIES_FROM_WATCH_LATER(ActionCategory.FAVORITE_SERIES, R.string.content_details_label_removing_from_watch_list, R.drawable.ic_action_not_important_vector, true),
    
    PPV_PURCHASE(ActionCategory.PURCHASE, R.string.content_details_label_ppv_purchase, R.drawable.ic_action_accounts_vector, false),
    PPV_PURCHASING(ActionCategory.PURCHASE, R.string.content_details_label_ppv_purchasing, R.drawable.ic_action_accounts_vector, true),
    PPV_CANCEL(ActionCategory.PURCHASE, R.string.content_details_label_ppv_cancel, R.drawable.content_details_cancel_vector, false),
    PPV_CANCELLING(ActionCategory.PURCHASE, R.string.content_details_label_ppv_cancelling, R.drawable.content_details_cancel_vector, true),
    
    PLAY_ASSET(ActionCategory.PLAY, R.string.content_details_label_play, R.drawable.content_details_play_btn_vector, false),
    /**
     * Shares the PLAY slot with PLAY_ASSET, so restart and play are never shown together.
     */
    RESTART_ASSET(ActionCategory.PLAY, R.string.content_details_label_restart, R.drawable.conrent_details_repeat_btn_vector, false),
    
    PREVIEW_ASSET(ActionCategory.PREVIEW, R.string.content_details_label_preview, R.drawable.ic_action_preview_vector, false),
    /**
     * Uses the PURCHASE slot that the PPV actions also occupy.
     */
    VOD_PURCHASE(ActionCategory.PURCHASE, R.string.content_details_label_vod_purchase, R.drawable.ic_action_accounts_vector, false),
    VOD_PURCHASING(ActionCategory.PURCHASE, R.string.content_details_label_vod_purchasing, R.drawable.ic_action_accounts_vector, true),
    
    /**
     * RemotePlayItem switches between these: fetching while devices load, play once devices exist,
     * and starting playback after a device is picked.
     */
    REMOTE_PLAY(ActionCategory.REMOTE, R.string.content_details_label_remote_device_play, R.drawable.ic_action_playontv_vector, false),
    REMOTE_FETCHING_DEVICES(ActionCategory.REMOTE, R.string.content_details_label_fetching_remote_devices, R.drawable.ic_action_playontv_vector, true),
    REMOTE_STARTING_PLAYBACK(ActionCategory.REMOTE, R.string.content_details_label_starting_playback, R.drawable.ic_action_playontv_vector, true),
    
    /**
     * Has a null category and zero text and icon resources.
     */
    NONE{
        @Override public final void show(View view) {
            view.setVisibility(View.INVISIBLE);
        }

        @Override public final void applyText(TextView view) {
            view.setText("");
        }
    };
    
    /**
     * Only NONE uses this constructor, which leaves no category, no text, no icon and no progress.
     */
    DetailAction() {
        this(null, 0, 0, false);
    }

    DetailAction(ActionCategory category, int textRes, int iconRes, boolean ip) {
        this.category = category;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.inProgress = ip;
    }

    public final ActionCategory category;

    private final int textRes;
    private final int iconRes;
    
    private final boolean inProgress;

    /**
     * Only NONE overrides this, making the view INVISIBLE so that it still takes up its space.
     */
    public void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
    
    public final void applyIcon(ImageView view) {
        // Zero means no icon, so the image is cleared instead of loading resource 0.
        if (iconRes == 0)
            view.setImageBitmap(null);
        else
            view.setImageResource(iconRes);
    }
    public final void applyProgress(ProgressBar view) {
        // GONE rather than INVISIBLE, so an idle button takes no space for the spinner.
        view.setVisibility(this.inProgress ? View.VISIBLE : View.GONE);
    }
    public void applyText(TextView view) {
        // NONE overrides this because 0 is not a valid string resource id for setText.
        view.setText(textRes);
    }
}
