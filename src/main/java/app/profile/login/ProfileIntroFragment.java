/*
 * Introduction page offering profile creation. Its two buttons each get a
 * NeverAskAgainClickListener built from the view interface with one action. Create opens the
 * profile creation wizard, set to launch the main activity when it closes. Skip may save a
 * never-show preference, then publishes LoginCompletedEvent so LoginActivity carries on as after a
 * finished login. Back presses are reported as handled.
 */
package app.profile.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.RootPage;
import app.profile.wizard.ProfileCreationPresenter;

import com.alvavia.android.flowpanama.R;

public final class ProfileIntroFragment extends RootPage<ProfileIntroductionFragment> {

    private final ProfileAction createProfileAction = new ProfileAction() {
        @Override
        public final void onAction() {
            ProfileCreationPresenter.Factory p = new ProfileCreationPresenter.Factory();
            // The close action travels as its ordinal int, so the wizard has to map it back by
            // ordinal.
            p.putInt(
                    "CloseAction",
                    ProfileCreationPresenter.CloseAction.LAUNCH_MAIN_ACTIVITY.ordinal()
            );
            getNavigationManager().navigateTo(p.build());
        }
    };

    private final ProfileAction skipAction = new ProfileAction() {
        @Override
        public final void onAction() {
            View fragmentView = ProfileIntroFragment.this.viewInterface.view;
            // With no view the toggle counts as unchecked, so the preference is left untouched.
            boolean neverAskAgain = fragmentView == null
                              ? false
                              : ((CompoundButton) fragmentView.findViewById(R.id.NeverAskAgainToggle)).isChecked();
            if (neverAskAgain) {
                // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously, so the event below
                // does not wait for the disk write.
                getApplication().getSharedPreferences("LoginSharedPreferences", 0).edit().putBoolean(
                        "NeverShowProfileIntroduction",
                        true
                ).apply();
            }
            // LoginActivity handles this by starting the session or opening the main screen.
            getApplication().eventBus.publish(new LoginCompletedEvent());
        }
    };

    public ProfileIntroFragment() {
        super(ProfileIntroductionFragment.class);
    }

    @Override
    public final void onPageShown() {
        AnalyticsTracker.getInstance().sendPageview(Screen.USER_PROFILE_INTRODUCTION);
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached only when the view interface holds a view; otherwise the buttons
        // keep no handler.
        ProfileIntroductionFragment createInterface = viewInterface;
        View createView = createInterface.view;
        if (createView != null) {
            ProfileIntroductionFragment.NeverAskAgainClickListener createListener =
                    createInterface.new NeverAskAgainClickListener(createView, createProfileAction);
            createView.findViewById(R.id.CreateProfileButton).setOnClickListener(createListener);
        }

        ProfileIntroductionFragment skipInterface = viewInterface;
        View skipView = skipInterface.view;
        if (skipView != null) {
            ProfileIntroductionFragment.NeverAskAgainClickListener skipListener =
                    skipInterface.new NeverAskAgainClickListener(skipView, skipAction);
            skipView.findViewById(R.id.IgnoreButton).setOnClickListener(skipListener);
        }
    }

    /**
     * Action handed to NeverAskAgainClickListener together with the fragment view.
     */
    interface ProfileAction {

        void onAction();
    }
}
