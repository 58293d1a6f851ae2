/*
 * Video panel state shown in animator child 3. Binding first moves the player's view into the
 * container if it is not there yet. It then routes clicks on the video surface to the stored
 * listener and shows the message panel as the current MessageState dictates. Fields are public and
 * mutable, so the controller, state and message must be set before bind runs. The bound container
 * is kept in a field afterwards.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

import app.player.PlayerController;

public final class PlayerItem extends ViewItem {

    public PlayerController   description;

    /**
     * Starts as NONE, which hides the message panel.
     */
    public MessageState       state        = MessageState.NONE;

    public String             message;

    private View.OnClickListener clickListener;

    public ViewGroup          container;

    public PlayerItem() {
        super(3);
    }

    @Override
    final void bind(final View v) {
        container = (ViewGroup) v;

        // The video is attached first so the surface lookup below can find the player's view.
        PlayerItem.attachVideo(container, description);

        final ViewGroup videoPanel = container;
        final View.OnClickListener videoClickListener = clickListener;

        final View surface = videoPanel.findViewById(R.id.VideoSurface);

        if (surface != null) {
            // Any earlier touch listener is removed so it cannot consume taps before the click
            // listener sees them.
            surface.setOnTouchListener(null);
            surface.setOnClickListener(videoClickListener);
        }

        state.showMessage(container, message);
    }

    public static void attachVideo(
        final ViewGroup parent, final PlayerController description
    ) {
        // The player view is recognised by its VideoSurface id. If parent already holds one,
        // nothing is moved.
        final View videoSurface = parent.findViewById(R.id.VideoSurface);
        
        if (videoSurface == null) {
            // Without a controller there is no view to attach.
            if(description == null) {
                return;
            }
            
            final View description2 = description.getView();
            // A view can have only one parent, so it is detached from its previous container
            // before being added here.
            final ViewGroup p = (ViewGroup) description2.getParent();

            if (p != null) {
                p.removeView(description2);
            }

            // The VideoSurface id lets later calls find the view and skip reattaching it.
            description2.setId(R.id.VideoSurface);

            // Index 0 makes the video the first child, drawn before the others. The -1 by -1
            // params are MATCH_PARENT in both directions.
            parent.addView(
                description2, 0, (new ViewGroup.LayoutParams(-1,
                    -1)));
        }
    }


    /**
     * Each state sets the visibility of the message panel. BUFFERING and MESSAGE also toggle the
     * progress spinner and set the message text.
     */
    public static enum MessageState {

        NONE {

            @Override
            public void showMessage(final ViewGroup vp, final String message) {
                vp.findViewById(R.id.MessagePanel).setVisibility(View.GONE);
            }
        },

        BUFFERING {

            @Override
            public void showMessage(final ViewGroup vp, final String message) {
                final View messagePanel = vp.findViewById(R.id.MessagePanel);
                messagePanel.setVisibility(View.VISIBLE);

                final View bufferingProgress =
                    messagePanel.findViewById(R.id.BufferingProgress);

                bufferingProgress.setVisibility(View.VISIBLE);

                final TextView txt =
                    (TextView) messagePanel.findViewById(R.id.Message);
                txt.setText(message);
            }
        },

        MESSAGE {

            @Override
            public void showMessage(final ViewGroup vp, final String message) {
                final View messagePanel = vp.findViewById(R.id.MessagePanel);
                messagePanel.setVisibility(View.VISIBLE);

                final View bufferingProgress =
                    messagePanel.findViewById(R.id.BufferingProgress);

                bufferingProgress.setVisibility(View.GONE);

                final TextView txt =
                    (TextView) messagePanel.findViewById(R.id.Message);
                txt.setText(message);
            }
        };

        public abstract void showMessage(
            final ViewGroup vp, String message
        );
    }

}
