/*
 * Enumerates the row layouts of the content details screen, and each constant creates its own
 * view. Most constants inflate a dedicated layout resource without attaching it, so the caller
 * adds it to the parent. The poster separator builds a zero-height view in code. The action button
 * panel gets one button per action category. DetailItem subclasses pick a constant in their
 * constructor and later bind into the view it created.
 */
package app.contentdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

/**
 * DetailItem uses the ordinal as its hash code, so reordering constants changes item hashes.
 */
enum DetailLayout {

    POSTER {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            // attachToRoot is false: parent only supplies layout params, and the caller adds the
            // view.
            return inflater.inflate(R.layout.content_details_item_poster, parent, false);
        }

    },

    POSTER_SEPARATOR {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            // The separator needs no resource. It is a bare View spanning the parent's width with
            // zero height.
            final View view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return view;
        }
    },

    ACTION_BUTTONS {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            // The panel is cast to ViewGroup so buttons can be inflated into it.
            final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.content_details_item_action_button_panel, parent, false);

            // One button is inflated per ActionCategory constant and attached straight into the
            // panel (attachToRoot true), so three categories would give the panel three button
            // children.
            for (int i = 0, length = ActionCategory.values().length; i < length; ++i) {
                inflater.inflate(R.layout.content_details_item_action_button, view, true);
            }

            // The panel is returned, not the last inflated button.
            return view;
        }

    },

    PRICE {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_price, parent, false);
        }

    },

    CONTENT_PROPERTIES {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_properties, parent, false);
        }

    },

    EPISODE_DETAILS {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_episode_details, parent, false);
        }

    },

    TIME_CHANNEL {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_time_channel, parent, false);
        }

    },

    DESCRIPTION {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_description, parent, false);
        }

    },

    YEAR_DURATION {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_year_duration, parent, false);
        }

    },

    AUDIO_INFO {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_audio_details, parent, false);
        }

    },

    GENRES {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_genres, parent, false);
        }

    },

    ITEM_TITLE {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_title, parent, false);
        }

    },

    CAST_AND_CREW {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_cast_and_crew, parent, false);
        }

    },

    RELATED_PROGRAMS {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_recommendations, parent, false);
        }

    },

    AVAILABLE_ON {

        @Override
        final View inflate(final LayoutInflater inflater, final ViewGroup parent) {
            return inflater.inflate(R.layout.content_details_item_available_on, parent, false);
        }

    };

    /**
     * Each constant returns a new view sized for parent. The view is not added to parent here.
     */
    abstract View inflate(LayoutInflater inflater, ViewGroup parent);
}
