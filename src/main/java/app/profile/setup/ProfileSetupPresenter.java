/*
 * Runs the first-login profile wizard, a list of steps (PIN, avatar, parental rating) chosen per
 * session user in onCreate and shown through ProfileSetupView. Each screen is a ProfileSetupState,
 * and setState stores it in currentState and redraws title, content, buttons and the step
 * indicator. The Next and Back buttons forward to the current state's goNext and goBack, so each
 * state decides its own transitions. Leaving the last step shows a progress state and calls
 * advanceFrom(null). Each step's server callback calls advanceFrom again, and after the last step
 * the first-login attribute is set to false, ending in SuccessState or ErrorState. Avatar editor
 * results arrive as event-bus messages while the presenter is subscribed between onCreate and
 * onDestroy.
 */
package app.profile.setup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.NavigationIconState;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.assets.HomeView;
import app.challenge.StepActionBase;
import app.config2.AppConfig;
import app.config2.CredentialRule;
import app.epg.Rating2;
import app.epg.RatingSystem2;
import app.fragments.BackStackNavigator;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.logging.AppLog;
import app.MintApplication;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.network.Renderer;
import app.avatar.AvatarEditCancelledEvent;
import app.avatar.AvatarEditedEvent;
import app.avatar.AvatarEmptyItem;
import app.avatar.AvatarImageDescriptionItem;
import app.avatar.AvatarItem;
import app.profile.PinValidator;
import app.ui.MessageException;
import app.user.UserProfile;
import app.util.DeviceUtils;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

public class ProfileSetupPresenter extends RootPage<ProfileSetupView> {

  //##################################################
  //# VARIABLES
  //##################################################
  private long userId;
  /**
   * Cells of the avatar grid, built once by a task posted from onViewCreated. Null until then, and
   * kept when the view is re-created.
   */
  private AvatarItem[] avatarItems;
  /**
   * Column count derived from the measured grid width. It is also used as the initial selected
   * position.
   */
  private int avatarColumns;
  /**
   * Selection before the latest actionable click, restored when an avatar edit is cancelled.
   */
  private int previousPosition;
  /**
   * Grid position of the currently selected avatar cell.
   */
  private int selectedPosition;

  //##################################################
  //# VARIABLES: STATES
  //##################################################
  private final Renderer.RendererStateListener pinListener = new Renderer.RendererStateListener() {
    @Override
    public final void onPinUpdated() {
      // A successful PIN update continues the submission chain with the step after PIN.
      advanceFrom(Step.PIN);
    }

    @Override
    public final void onPinUpdateChallenged(final StepActionBase stepAction) {
      // A challenge is not handled here. It is logged and reported with a long toast, and
      // submission still moves past PIN as if it had succeeded.
      AppLog.error("Unexpected step action: " + stepAction);
      viewInterface.showToast(Toast.LENGTH_LONG,
              R.string.user_profile_error_pin_update_unexpected_challenge);
      advanceFrom(Step.PIN);
    }

    @Override
    public final void onPinUpdateError(final ResultSummary resultSummary) {
      // The error state keeps the failed step. Its result summary decides the buttons and where
      // Try again leads.
      setState(new ErrorState(Step.PIN, resultSummary));
    }
  };
  private final Renderer.RendererPlayListener avatarListener = new Renderer.RendererPlayListener() {
    @Override
    public final void onAvatarUpdated() {
      // Same pattern as the PIN listener: success submits the step after AVATAR, failure shows an
      // error state.
      advanceFrom(Step.AVATAR);
    }

    @Override
    public final void onAvatarUpdateError(ResultSummary resultSummary) {
      setState(new ErrorState(Step.AVATAR, resultSummary));
    }
  };
  private final Renderer.RendererFrameListener parentalListener = new Renderer.RendererFrameListener() {
    @Override
    public final void onUserAttributeUpdated(final NameValuePair selectedRating) {
      // Reached from PARENTAL_CONTROL.submitStep. Success continues the chain, which after the
      // last step means the first-login update.
      advanceFrom(Step.PARENTAL_CONTROL);
    }

    @Override
    public final void onUserAttributeUpdateError(final NameValuePair selectedRating,
                                         final ResultSummary resultSummary) {
      setState(new ErrorState(Step.PARENTAL_CONTROL, resultSummary));
    }
  };
  private final Renderer.RendererFrameListener parentalSkipListener = new Renderer.RendererFrameListener() {
    @Override
    public final void onUserAttributeUpdated(final NameValuePair parental) {
      // Only used for the final first-login update in advanceFrom. Success ends the wizard, and
      // failure gives an error state with no step.
      setState(new SuccessState());
    }

    @Override
    public final void onUserAttributeUpdateError(final NameValuePair parental,
                                         final ResultSummary resultSummary) {
      setState(new ErrorState(null, resultSummary));
    }
  };
  private final View.OnClickListener nextListener = new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
      // Next and Back delegate to whatever state is current, so the same two listeners serve every
      // screen.
      currentState.goNext(ProfileSetupPresenter.this);
    }
  };
  private final View.OnClickListener backListener = new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
      currentState.goBack(ProfileSetupPresenter.this);
    }
  };
  private final View.OnClickListener exitListener = new ExitClickListener(this);
  private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view,
                                  final int position,
                                  final long id) {
      final Object item = parent.getItemAtPosition(position);
      // Cells whose item is not a ProfileItemAction are ignored and leave the selection unchanged.
      if (!(item instanceof ProfileItemAction))
        return;

      // The old position is saved before the new one is recorded, so a cancelled avatar edit can
      // put it back.
      previousPosition = selectedPosition;
      selectedPosition = position;
      final ProfileItemAction itemAction = (ProfileItemAction) item;
      itemAction.onSelect(ProfileSetupPresenter.this);
    }
  };

  //##################################################
  //# VARIABLES: MODELS
  //##################################################
  private Rating2[] parentalRatings = new Rating2[0];

  //##################################################
  //# VARIABLES: STATES
  //##################################################
  private Step[] steps = new Step[0];
  /**
   * Remains current when onCreate finds no session user, so the page shows a user-not-found error.
   * Otherwise onCreate replaces it with the first step.
   */
  private ProfileSetupState currentState = new ErrorState(null,
          new ResultSummary(ResultCode.UserNotFound));

  //##################################################
  //# CONSTRUCTORS
  //##################################################
  public ProfileSetupPresenter() {
    super(ProfileSetupView.class);
  }

  //##################################################
  //# ~STATE
  //##################################################
  final void setState(final ProfileSetupState profileSetupState) {
    // Store first, then apply, because the buttons drawn in applyState forward clicks to
    // currentState.
    this.currentState = profileSetupState;
    this.applyState(profileSetupState);
  }

  /**
   * Draws title, content and buttons from the state, then marks the state's index in the step
   * indicator. Progress, error and success states are not in steps, so they pass -1.
   */
  private void applyState(final ProfileSetupState state) {
    state.showTitle(this);
    state.showContent(this);
    state.showButtons(this);

    final int index = indexOfStep(this.steps, state);
    this.viewInterface.setActivePosition(index);
  }

  // submits the step after the given one, or marks the first login as done after the last step
  final void advanceFrom(final Step step) {
    // indexOfStep gives -1 for null, so advanceFrom(null) submits index 0. With steps [PIN,
    // AVATAR]: null submits PIN, PIN submits AVATAR, and AVATAR gives index 2, past the end, so
    // the first-login attribute is sent instead.
    final int nextIndex = indexOfStep(this.steps, step) + 1;
    if (nextIndex < this.steps.length) {
      this.steps[nextIndex].submitStep(this);
      return;
    }
    // The last request of the chain. Its listener, parentalSkipListener, turns the outcome into
    // SuccessState or a step-less ErrorState.
    final NameValuePair firstLoginAttribute =
            new NameValuePair("com.alvavia.mint.user.FirstLogin", "false");
    final HomeView profileSync = HomeView.getInstance();
    profileSync.updateUserAttribute(this.userId, firstLoginAttribute, this.parentalSkipListener);
  }

  //##################################################
  //# CLASS: ProfileSetupPresenterFactory
  //##################################################
  public static final class ProfileSetupPresenterFactory
          extends FragmentBuilder<ProfileSetupPresenter> {

    //##################################################
    //# CONSTRUCTORS
    //##################################################
    public ProfileSetupPresenterFactory() {
      super(ProfileSetupPresenter.class);
    }

  }

  //##################################################
  //# ENUM: STEP
  //##################################################
  enum Step implements ProfileSetupState {

    // PIN
    PIN {
      // PIN step. Next first validates the entry and its confirmation. Submitting sends the PIN
      // only when one was typed.
      @Override
      public final void showTitle(final ProfileSetupPresenter presenter) {
        presenter.showMessage(R.string.user_profile_creation_title_pin);
      }

      @Override
      public final void showContent(final ProfileSetupPresenter presenter) {
        presenter.viewInterface.showPinStep();
      }

      @Override
      public final void goNext(final ProfileSetupPresenter presenter) {
        // validatePin returns true when the input is invalid, so the user stays on the PIN screen.
        final boolean invalidPin = validatePin(presenter);
        if (invalidPin)
          return;

        // go to next step
        super.goNext(presenter);
      }

      private static boolean validatePin(final ProfileSetupPresenter presenter) {
        // verify PIN first
        final String pin = presenter.viewInterface.getPin();
        final String verifyPin = presenter.viewInterface.getPinConfirmation();

        // Both checks always run so a format error and a mismatch can be shown together. The flag
        // is only ever set to true, never back.
        boolean invalidStep = false;
        try {
          // check for PIN errors
          PinValidator.validate(presenter.getApplication(), pin);
        } catch (final MessageException e) {
          presenter.viewInterface.showPinError(e.getMessage());
          invalidStep = true;
        }

        // check for Verify PIN error
        if (!pin.equals(verifyPin)) {
          final String errorMsg = presenter.getApplication().getString(R.string.user_profile_error_pins_are_not_match);
          presenter.viewInterface.setPinConfirmation(errorMsg);
          invalidStep = true;
        } else {
          // A matching confirmation clears any earlier mismatch message.
          presenter.viewInterface.setPinConfirmation("");
        }
        return invalidStep;
      }

      @Override
      public final void submitStep(final ProfileSetupPresenter presenter) {
        final String pin = presenter.viewInterface.getPin();
        // An empty PIN sends no request and moves straight on to the next step.
        if (pin.length() == 0) {
          presenter.advanceFrom(PIN);
        } else {
          final HomeView profileSync = HomeView.getInstance();
          // The result arrives later through pinListener, which either continues the chain or sets
          // an error state.
          profileSync.updatePin(presenter.userId, pin, presenter.pinListener);
        }
      }

    },

    // AVATAR URL
    AVATAR {
      @Override
      public final void showTitle(final ProfileSetupPresenter presenter) {
        presenter.showMessage(R.string.user_profile_creation_title_avatar);
      }

      @Override
      public final void showContent(final ProfileSetupPresenter presenter) {
        presenter.viewInterface.showAvatarStep();
      }

      @Override
      public final void submitStep(final ProfileSetupPresenter presenter) {
        final ProfileSetupView view = presenter.viewInterface;
        final String idAvatar = view.getAvatarUrl();
        // A selected avatar id takes precedence over a bitmap. With neither, the step is skipped
        // without a request.
        if (idAvatar != null && idAvatar.length() > 0) {
          final HomeView profileSync = HomeView.getInstance();
          profileSync.updateAvatarUrl(presenter.userId, idAvatar, presenter.avatarListener);
        } else {
          final Bitmap bitmap = view.getAvatarBitmap();
          if (bitmap != null) {
            final HomeView profileSync = HomeView.getInstance();
            profileSync.uploadAvatar(presenter.userId, bitmap, presenter.avatarListener);
          } else {
            presenter.advanceFrom(Step.AVATAR);
          }
        }
      }

    },

    // PARENTAL CONTROL
    PARENTAL_CONTROL {
      @Override
      public final void showTitle(final ProfileSetupPresenter presenter) {
        presenter.showMessage(R.string.user_profile_creation_title_parental_control);
      }

      @Override
      public final void showContent(final ProfileSetupPresenter presenter) {
        // set models into view
        final Rating2[] ratings = presenter.parentalRatings;
        // The last rating is preselected. With three ratings the list opens at index 2.
        final int selectedRatingIndex = ratings.length - 1;
        presenter.viewInterface.showParentalRatings(ratings, selectedRatingIndex);

        // select step
        presenter.viewInterface.showParentalStep();
      }

      @Override
      public final void submitStep(final ProfileSetupPresenter presenter) {
        final int selectedRatingIndex = presenter.viewInterface.getSelectedParentalRating();
        final Rating2[] parentalRatings = presenter.parentalRatings;
        // -1 means no rating is selected. That, or an empty rating list, skips the request.
        if (selectedRatingIndex == -1 || parentalRatings.length == 0) {
          presenter.advanceFrom(Step.PARENTAL_CONTROL);
        } else {
          // The selected position indexes presenter.parentalRatings, the same array shown in
          // showContent. Its id is sent as the user's parental rating attribute.
          final Rating2 selectedRatings = parentalRatings[selectedRatingIndex];
          final NameValuePair ratingAttribute =
                  new NameValuePair("com.alvavia.mint.videos.user.ParentalRatingId", selectedRatings.id);
          final HomeView profileSync = HomeView.getInstance();
          profileSync.updateUserAttribute(presenter.userId, ratingAttribute, presenter.parentalListener);
        }
      }

    };

    //##################################################
    //# ~BUTTONS
    //##################################################
    @Override
    public final void showButtons(final ProfileSetupPresenter presenter) {
      // Every step but the last gets Continue, the last gets the update-profile label, and only
      // steps after the first get Back. With [AVATAR, PARENTAL_CONTROL], AVATAR shows Continue
      // with no Back listener, and PARENTAL_CONTROL shows the update label and Back.
      final Step[] steps = presenter.steps;
      final int index = indexOfStep(steps, this);
      if (index < 0) {
        // A step absent from this session's list was made current, which is treated as a
        // programming error.
        throw new IllegalStateException(name() + " state is not allowed.");
      } else if (index < steps.length - 1) {
        presenter.viewInterface.setNextButton(R.string.button_continue, presenter.nextListener);
      } else {
        presenter.viewInterface.setNextButton(R.string.button_update_your_profile, presenter.nextListener);
      }

      if (index > 0) {
        presenter.viewInterface.setBackButton(R.string.button_back, presenter.backListener);
      } else {
        presenter.viewInterface.setBackButton(0, null);
      }
    }

    //##################################################
    //# ~BUTTONS: ACTIONS
    //##################################################
    @Override
    public void goNext(final ProfileSetupPresenter presenter) {
      final Step[] steps = presenter.steps;
      // Next on the last step does not move to another step. It switches to the progress state and
      // starts submitting every step from index 0.
      final int index = indexOfStep(steps, this);
      if (index < 0) {
        throw new IllegalStateException(name() + " state is not allowed.");
      } else if (index < steps.length - 1) {
        final ProfileSetupState nextState = steps[index + 1];
        presenter.setState(nextState);
      } else {
        final ProfileSetupState progressState = new ProgressState();
        presenter.setState(progressState);
        // start submitting from the first step
        presenter.advanceFrom(null);
      }
    }

    @Override
    public final void goBack(final ProfileSetupPresenter presenter) {
      final Step[] steps = presenter.steps;
      final int index = indexOfStep(steps, this);
      // index <= 0 covers both a step missing from the list and the first step, which has no Back
      // listener.
      if (index <= 0) {
        throw new IllegalStateException(name() + " is first state. No previous state is allowed.");
      } else {
        final ProfileSetupState previousState = steps[index - 1];
        presenter.setState(previousState);
      }
    }

    //##################################################
    //# ABSTRACT
    //##################################################
    public abstract void submitStep(final ProfileSetupPresenter presenter);

  }

  //##################################################
  //# CLASS: ErrorState
  //##################################################
  static final class ErrorState implements ProfileSetupState {

    //##################################################
    //# VARIABLES
    //##################################################
    private final Step step;
    private final ResultSummary resultSummary;

    //##################################################
    //# CONSTRUCTORS
    //##################################################
    public ErrorState(final Step step, final ResultSummary resultSummary) {
      this.step = step;
      this.resultSummary = resultSummary;
    }

    //##################################################
    //# METHODS
    //##################################################
    @Override
    public final void showTitle(final ProfileSetupPresenter presenter) {
      presenter.showMessage(R.string.user_profile_updating_title_error);
    }

    @Override
    public final void showContent(final ProfileSetupPresenter presenter) {
      // Shows the summary's detail in the status section.
      presenter.viewInterface.showUpdateError(this.resultSummary.detail);
    }

    @Override
    public final void showButtons(final ProfileSetupPresenter presenter) {
      // A PIN-format error gets no exit button, leaving only Try again.
      if (this.resultSummary.hasCode(ResultCode.InvalidFormatForPIN)) {
        presenter.viewInterface.setNextButton(0, null);
      } else {
        presenter.viewInterface.setNextButton(R.string.button_try_next_time, presenter.exitListener);
      }
      // Try again is wired to backListener, which ends in goBack below.
      presenter.viewInterface.setBackButton(R.string.button_try_again, presenter.backListener);
    }

    @Override
    public final void goNext(final ProfileSetupPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Error.");
    }

    @Override
    public final void goBack(final ProfileSetupPresenter presenter) {
      final Step[] steps = presenter.steps;
      final ProfileSetupState lastStep;
      // A network error restarts from the first step, and any other error returns to the last
      // step. Next from the last step resubmits every step from the beginning.
      if (this.resultSummary.hasCode(ResultCode.NetworkError)) {
        lastStep = steps[0];
      } else {
        lastStep = steps[steps.length - 1];
      }
      presenter.setState(lastStep);
    }

  }

  //##################################################
  //# CLASS: ProgressState
  //##################################################
  static final class ProgressState implements ProfileSetupState {

    /**
     * Shown while requests run. Both buttons get no label or listener and both transitions throw,
     * so only a listener callback can leave this state.
     */
    @Override
    public final void showTitle(final ProfileSetupPresenter presenter) {
      presenter.showMessage(R.string.user_profile_creation_title_progress);
    }

    @Override
    public final void showContent(final ProfileSetupPresenter presenter) {
      presenter.viewInterface.showProgressStep();
    }

    @Override
    public final void showButtons(final ProfileSetupPresenter presenter) {
      presenter.viewInterface.setNextButton(0, null);
      presenter.viewInterface.setBackButton(0, null);
    }

    @Override
    public final void goNext(final ProfileSetupPresenter presenter) {
      throw new IllegalStateException("No next state allowed for Progress.");
    }

    @Override
    public final void goBack(final ProfileSetupPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Progress.");
    }

  }

  //##################################################
  //# CLASS: SuccessState
  //##################################################
  static final class SuccessState implements ProfileSetupState {

    @Override
    public final void showTitle(final ProfileSetupPresenter presenter) {
      presenter.showMessage(R.string.user_profile_updating_title_success);
    }

    @Override
    public final void showContent(final ProfileSetupPresenter presenter) {
      final ProfileSetupView view = presenter.viewInterface;
      final Context context = view.getContext();
      // With no context the completion message is skipped.
      if (context != null) {
        final String message = context.getString(R.string.user_profile_creation_message_profile_updated);
        view.showCompletionMessage(message);
      }
    }

    @Override
    public final void showButtons(final ProfileSetupPresenter presenter) {
      // Done publishes the exit event through ExitClickListener. Success offers no way back.
      presenter.viewInterface.setNextButton(R.string.button_done, presenter.exitListener);
      presenter.viewInterface.setBackButton(0, null);
    }

    @Override
    public final void goNext(final ProfileSetupPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Success.");
    }

    @Override
    public final void goBack(final ProfileSetupPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Success.");
    }

  }

  //##################################################
  //# LOGIC
  //##################################################
  static int indexOfStep(final Step[] steps, final ProfileSetupState state) {
    // Compares by identity and returns the first match, or -1 when the state is null or not in
    // steps.
    final int length = steps.length;
    int index = -1;
    for (int i = 0; i < length; i++) {
      if (steps[i] == state) {
        index = i;
        break;
      }
    }
    return index;
  }

  //##################################################
  //# FRAMEWORK
  //##################################################
  @Override
  public boolean canGoBack() {
    return true;
  }

  @Override
  public final void onPageShown() {
    AnalyticsTracker.getInstance().sendPageview(Screen.LOGIN_1ST_TIME);
  }

  @Override
  public final NavigationIconState getNavigationIcon() {
    return NavigationIconState.INACTIVE;
  }

  @Handler
  public void handleMessage(final AvatarEditCancelledEvent refreshEvent) {
    // The item click moved the selection before the editor opened. Cancelling restores the earlier
    // position and redraws the grid.
    this.selectedPosition = this.previousPosition;
    this.viewInterface.showAvatarItems(this.avatarItems, this.selectedPosition);
  }

  @Handler
  public void handleMessage(final AvatarEditedEvent selectedEvent) {
    // Finds the item the editor was opened for by the id in the event. An unknown id is ignored.
    final AvatarImageDescriptionItem avatarItem = AvatarItem.findDescriptionItem(this.avatarItems, selectedEvent.avatarItemId);
    if (avatarItem == null)
      return;

    // Stores the edited bitmap on that item and redraws the grid with the current selection.
    avatarItem.bitmap = selectedEvent.bitmap;
    this.viewInterface.showAvatarItems(this.avatarItems, this.selectedPosition);
  }

  final void showMessage(final int idAppString) {
    // Under a back-stack navigator the toolbar carries the title. Otherwise the page's own title
    // view does, matching the visibility set in onViewCreated.
    if (this.getNavigationManager() instanceof BackStackNavigator) {
      this.getToolbarHelper().setTitleResource(idAppString, new Object[0]);
    } else {
      this.viewInterface.showTitle(idAppString);
    }
  }

  @Override
  public boolean onBackPressed() {
    return true;
  }

  //##################################################
  //# LOGIC: DATA RETRIEVAL
  //##################################################
  @Override
  public void onCreate(final Bundle savedState) {
    super.onCreate(savedState);

    final SessionManager2 loginManager = SessionManager2.getInstance();
    final UserProfile sessionUser = loginManager.getSessionUser();
    // Without a session user no steps are built, and the initial user-not-found error state stays
    // current.
    if (sessionUser == null) {
      return;
    }

    this.userId = sessionUser.userId;

    // Password-authenticated users count as already having a PIN, so they skip the PIN step.
    final boolean hasPin = sessionUser.hasPin || sessionUser.isPasswordAuth();
    final RatingSystem2[] ratingSystems = MintApplication.getChannelGuide().getRatingSystems();
    // Only the first rating system's ratings are offered. With no rating systems the list is
    // empty.
    this.parentalRatings = ratingSystems.length == 0
            ? new Rating2[0] : ratingSystems[0].ratings;

    final List<Step> stepList = new ArrayList<>();
    // A user without a PIN who is owner or admin, with ratings available, gets [PIN, AVATAR,
    // PARENTAL_CONTROL]. AVATAR is always added, so steps[0] below exists.
    if (!hasPin)
      stepList.add(Step.PIN);
    stepList.add(Step.AVATAR);
    if (sessionUser.isOwnerOrAdmin() && this.parentalRatings.length > 0)
      stepList.add(Step.PARENTAL_CONTROL);

    this.steps = new Step[stepList.size()];
    // toArray fills the pre-sized array and returns it.
    this.steps = stepList.toArray(this.steps);

    this.currentState = this.steps[0];

    // Subscribing lets the @Handler methods receive avatar editor events. onDestroy unsubscribes.
    this.getApplication().eventBus.subscribe(this);
  }

  @Override
  public void onDestroy() {
    this.getApplication().eventBus.unsubscribe(this);

    super.onDestroy();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.viewInterface.setCloseButton(null);
    final int titleVisibility;
    if (this.getNavigationManager() instanceof BackStackNavigator) {
      titleVisibility = View.GONE;
    } else {
      titleVisibility = View.VISIBLE;
    }
    this.viewInterface.setTitleVisibility(titleVisibility);

    // PIN options
    final AppConfig appConfig = this.getConfig();
    final CredentialRule pinRule = appConfig.getInputValue("profilePIN");
    // The PIN credential rule's maxLength becomes the PIN section's length requirement.
    this.viewInterface.showProgressView(pinRule.maxLength);
    this.viewInterface.clearPinFields();

    // AVATAR options
    final Resources resources = view.getResources();
    final int gridItemSize = resources.getDimensionPixelSize(R.dimen.settingAvatarItemDiameter);

    // The grid is built only once, and it needs the grid's width. The work is therefore posted to
    // run after onViewCreated returns rather than now.
    if (this.avatarItems == null) {
      view.post(() -> {
        final int gridWidth = this.viewInterface.getAvatarColumns();
        // A zero width falls back to two columns. Otherwise width is divided by cell size, e.g.
        // 640 px / 150 px gives 4.
        this.avatarColumns = gridWidth == 0 ? 2 : gridWidth / gridItemSize;

        final Context applicationContext = view.getContext();
        final AppConfig config = this.getConfig();
        final int rowWidth = this.avatarColumns;
        final List<AvatarItem> options = new ArrayList<>();

        // add gallery item
        options.add(new GalleryAvatarItem());

        // add camera button
        if (DeviceUtils.hasCamera(applicationContext))
          options.add(new CameraAvatarItem());

        // add empty cells
        final int emptyCount = (rowWidth - options.size() % rowWidth) % rowWidth;
        // Pads the action cells to a full row so remote avatars start on a new row. With 4 columns
        // and 2 action cells, (4 - 2 % 4) % 4 = 2 empty cells. With 2 columns and 2 cells, (2 - 0)
        // % 2 = 0.
        for (int i = 0; i < emptyCount; i++) {
          final AvatarItem emptyItem = new AvatarEmptyItem();
          options.add(emptyItem);
        }

        // One remote cell per configured default avatar URL.
        for (final String defaultUrl : config.defaultAvatars) {
          final AvatarItem remoteItem = new RemoteAvatarItem(defaultUrl);
          options.add(remoteItem);
        }

        final int arrayLength = options.size();
        this.avatarItems = options.toArray(new AvatarItem[arrayLength]);
        // Index avatarColumns is the first cell of the second row. That is the first remote avatar
        // when the action cells fit in one row.
        this.selectedPosition = this.avatarColumns;
        this.viewInterface.showAvatarPage(this.avatarColumns, gridItemSize, this.itemClickListener);
      });
    } else {
      // On a re-created view the stored items and column count are reused.
      this.viewInterface.showAvatarPage(this.avatarColumns, gridItemSize, this.itemClickListener);
    }
    // Queued after the grid-building task, so avatarItems is filled by the time it runs.
    view.post(() -> this.viewInterface.showAvatarItems(this.avatarItems, this.selectedPosition));

    // PROGRESS options
    this.viewInterface.setPositionCount(this.steps.length);

    //SETUP button action
    this.applyState(this.currentState);
  }

}
