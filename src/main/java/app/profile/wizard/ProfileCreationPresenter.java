/*
 * Drives a multi-step wizard that creates a user profile. It builds the list of steps from the
 * configured wizard pages, shows one state at a time on the ProfileWizard view, validates each
 * step's input, and submits the profile once the last step passes. States implement
 * WizardListener: applyState calls onBack to set the title, onNext to show the page and onCancel
 * to set the buttons, while the Next and Back buttons call the current state's onFinish and
 * onError. After submission, the add-user callback moves to a success state once users are
 * reloaded, or to an error state that reopens the last step with the server's message. The close
 * button and system back ask for confirmation before running closeAction, while Done runs it
 * directly.
 */
package app.profile.wizard;

import app.config2.CredentialRule;
import app.config2.InputField;
import app.config2.Subscription2;
import app.config2.WizardPage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import app.MintApplication;
import services.SessionManager2;
import app.assets.HomeView;
import app.assets.SettingsManager;
import app.assets.SubscriptionCache;
import app.dialog2.AlertDialog;
import app.epg.Rating2;
import app.epg.RatingSystem2;
import app.errormap.ErrorMessage;
import app.fragments.BackStackNavigator;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.model.NameValuePair;
import app.model.ResultSummary;
import app.model.ScopedAttributeSpec;
import app.network.Gallery;
import app.network.Renderer;
import app.profile.login.LoginCompletedEvent;
import app.settings.UserAccount;
import app.drasafen.ProfileValidator;
import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.ui.MessageException;
import app.user.AccountInfo;
import app.user.UserProfile;
import app.user.UserRole;
import app.util.StringUtils;
import profile.SubscriptionInfo;
import app.profile.PinValidator;
import app.profile.ProfileFieldsEvent;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.core.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileCreationPresenter extends RootPage<ProfileWizard> {
  public static final class Factory extends FragmentBuilder<ProfileCreationPresenter> {
    public Factory() {
      super(ProfileCreationPresenter.class);
    }
  }

  /**
   * How the wizard closes, as chosen by the launch bundle; used by the Done button and by a
   * confirmed close dialog.
   */
  public enum CloseAction {
    CLOSE_FRAGMENT {
      @Override
      protected void runAction(ProfileCreationPresenter presenter) {
        presenter.popBackStack();
      }
    },
    LAUNCH_MAIN_ACTIVITY {
      @Override
      protected void runAction(ProfileCreationPresenter presenter) {
        MintApplication application = presenter.getApplication();
        application.eventBus.publish(new LoginCompletedEvent());
      }
    };

    protected abstract void runAction(ProfileCreationPresenter presenter);
  }

  /**
   * Input steps of the wizard, each keyed by the page name used in the configured wizard schema.
   * In each step, onBack sets the title, onNext shows the page, loadValue fills in the default,
   * applyValue shows a server error, and onFinish validates before the shared onFinish advances.
   * The shared onCancel, onFinish and onError work on positions in the presenter's active steps
   * array, not in enum order.
   */
  private enum Step implements WizardListener {
    PROFILE_NAME("profileName") {
      @Override
      public void onBack(ProfileCreationPresenter presenter) {
        presenter.selectParentalRating(R.string.user_profile_creation_title_profile_name);
      }

      @Override
      public void applyValue(ProfileCreationPresenter presenter, ErrorMessage errorMessage,
          Object data) {
        // Used through ErrorState to show the server's error on the name page, with the submitted
        // profile name as format argument.
        presenter.viewInterface.showNameError(errorMessage, new Object[]{data});
      }

      @Override
      public void onNext(ProfileCreationPresenter presenter) {
        presenter.viewInterface.showNameStep();
        presenter.viewInterface.setNameError("");
      }

      @Override
      public void onFinish(ProfileCreationPresenter presenter) {
        // validateName returns true when the name is rejected; the message is then left on the
        // name field and the wizard stays on this step.
        boolean isError = validateName(presenter);
        if (isError) {
          return;
        }

        super.onFinish(presenter);
      }

      // The validator signals a bad name by throwing MessageException, whose message becomes the
      // field error; a valid name clears any old error.
      private static boolean validateName(ProfileCreationPresenter presenter) {
        String name = presenter.viewInterface.getName();
        try {
          ProfileValidator.validateProfileName(presenter.getApplication(), name);
          presenter.viewInterface.setNameError("");
          return false;
        } catch (MessageException ex) {
          presenter.viewInterface.setNameError(ex.getMessage());
          return true;
        }
      }

      @Override
      public void loadValue(ProfileCreationPresenter presenter) {
        InputField inputField = presenter.getConfig().getSettingElement("com.alvavia.mint.user.schema.userProfile.Name");
        // A missing config field gives an empty name.
        String value = (inputField == null) ? "" : inputField.defaultValue;
        presenter.viewInterface.setName(value);
      }
    },
    PROFILE_EMAIL("email") {
      @Override
      public void onBack(ProfileCreationPresenter presenter) {
        presenter.selectParentalRating(R.string.user_profile_creation_title_profile_email);
      }

      @Override
      public void applyValue(ProfileCreationPresenter presenter, ErrorMessage errorMessage,
          Object data) {
        presenter.viewInterface.showEmailError(errorMessage, new Object[]{data});
      }

      @Override
      public void onNext(ProfileCreationPresenter presenter) {
        presenter.viewInterface.showEmailStep();
        presenter.viewInterface.setEmailError("");

        boolean isAdmin = presenter.viewInterface.isAdministrator();
        // The email is marked optional for non-administrators, matching onFinish, which demands an
        // email only from administrators.
        presenter.viewInterface.setEmailOptional(!isAdmin);
      }

      @Override
      public void onFinish(ProfileCreationPresenter presenter) {
        String email = presenter.viewInterface.getEmail();
        boolean isAdmin = presenter.viewInterface.isAdministrator();
        boolean isError = false;

        // An empty email for an administrator is an error, and any non-empty email must pass the
        // format check. An empty email for a non-administrator passes with no check and no change
        // to the error. For example, "" with isAdmin false goes straight to super.onFinish.
        if (email.length() == 0 && isAdmin) {
          isError = true;
          presenter.viewInterface.setEmailErrorResource(R.string.user_profile_error_empty_email);
        } else if (email.length() != 0 || isAdmin) {
          if (!StringUtils.isEmail(email)) {
            isError = true;
            presenter.viewInterface.setEmailErrorResource(R.string.user_profile_error_invalid_email);
          } else {
            presenter.viewInterface.clearEmailError();
          }
        }

        if (isError) {
          return;
        }

        super.onFinish(presenter);
      }

      @Override
      public void loadValue(ProfileCreationPresenter presenter) {
        InputField inputField = presenter.getConfig().getSettingElement("com.alvavia.mint.user.schema.userProfile.EmailAddress");
        String value = (inputField == null) ? "" : inputField.defaultValue;
        presenter.viewInterface.setEmail(value);
      }
    },
    ADMINISTRATOR("administrator") {
      @Override
      public void onBack(ProfileCreationPresenter presenter) {
        presenter.selectParentalRating(R.string.user_profile_creation_title_admin);
      }

      @Override
      public void applyValue(ProfileCreationPresenter presenter, ErrorMessage errorMessage,
          Object data) {
      }

      @Override
      public void onNext(ProfileCreationPresenter presenter) {
        presenter.viewInterface.showAdministratorStep();
      }

      @Override
      public void loadValue(ProfileCreationPresenter presenter) {
        InputField inputField = presenter.getConfig().getSettingElement("com.alvavia.mint.user.schema.role.Administrator");
        // Administrator is the default when the field is missing, when its default value is empty,
        // or when it parses as true. "false" or any other text gives a regular user.
        boolean isAdmin = (inputField == null)
                            || (inputField.defaultValue.equals(""))
                            || Boolean.parseBoolean(inputField.defaultValue);
        presenter.viewInterface.setAdministrator(isAdmin);
      }
    },
    PARENTAL_CONTROL("parentalControl") {
      @Override
      public void onBack(ProfileCreationPresenter presenter) {
        presenter.selectParentalRating(R.string.user_profile_creation_title_parental_control);
      }

      @Override
      public void applyValue(ProfileCreationPresenter presenter, ErrorMessage errorMessage,
          Object data) {
      }

      @Override
      public void onNext(ProfileCreationPresenter presenter) {
        presenter.viewInterface.showSelectionStep();
      }

      @Override
      public void loadValue(ProfileCreationPresenter presenter) {
        // Preselects the last rating in the list, as ParentalControlFragment.setRatings also does.
        presenter.viewInterface.setSelection(presenter.parentalRatings.length - 1);
      }
    },
    PIN("profilePIN") {
      @Override
      public void onBack(ProfileCreationPresenter presenter) {
        presenter.selectParentalRating(R.string.user_profile_creation_title_pin);
      }

      @Override
      public void applyValue(ProfileCreationPresenter presenter, ErrorMessage errorMessage,
          Object data) {
        presenter.viewInterface.showPasswordError(errorMessage, data);
      }

      @Override
      public void onNext(ProfileCreationPresenter presenter) {
        presenter.viewInterface.showPasswordStep();
        presenter.viewInterface.setPasswordSecondError("");
      }

      @Override
      public void onFinish(ProfileCreationPresenter presenter) {
        boolean isError = validatePins(presenter);
        if (isError) {
          return;
        }

        super.onFinish(presenter);
      }

      // Both checks always run, so the PIN rule error and the mismatch error can show together. If
      // pin1 fails PinValidator and pin2 differs from it, both field errors are set and true is
      // returned.
      private static boolean validatePins(ProfileCreationPresenter presenter) {
        String pin1 = presenter.viewInterface.getPasswordFirst();
        String pin2 = presenter.viewInterface.getPasswordSecond();
        boolean isError = false;

        try {
          PinValidator.validate(presenter.getApplication(), pin1);
        } catch (MessageException ex) {
          isError = true;
          presenter.viewInterface.setPasswordFirstError(ex.getMessage());
        }

        if (!pin1.equals(pin2)) {
          isError = true;
          String message = presenter.getApplication().getString(R.string.user_profile_error_pins_are_not_match);
          presenter.viewInterface.setPasswordSecondError(message);
        } else {
          presenter.viewInterface.setPasswordSecondError("");
        }

        return isError;
      }

      @Override
      public void loadValue(ProfileCreationPresenter presenter) {
        presenter.viewInterface.clearPassword();
      }
    };

    /**
     * Linear search by identity; -1 means the step is not among the active steps.
     */
    private static int indexOf(Step[] steps, Step step) {
      for (int i = 0, len = steps.length; i < len; ++i) {
        if (steps[i] == step) {
          return i;
        }
      }
      return -1;
    }

    /**
     * Filled once when the enum class initialises. fromKey returns null for a page name with no
     * step, and onCreate skips such pages.
     */
    private static final Map<String, Step> stepsByKey;
    static {
      stepsByKey = new HashMap<String, Step>();
      for (Step step : values()) {
        stepsByKey.put(step.key, step);
      }
    }

    public static Step fromKey(String key) {
      return stepsByKey.get(key);
    }

    private final String key;
    private Step(String key) {
      this.key = key;
    }

    /**
     * Sets the buttons: Next reads Continue before the last active step and "create your profile"
     * on it, and Back appears on every step but the first. For example, with three active steps,
     * position 0 has no Back button and position 2 shows the create label.
     */
    @Override
    public final void onCancel(ProfileCreationPresenter presenter) {
      Step[] steps = presenter.steps;
      int pos = indexOf(steps, this);
      if (pos < 0) {
        throw new IllegalStateException(name() + " state is not allowed.");
      }

      if (pos < steps.length - 1) {
        presenter.viewInterface.setNextButton(R.string.button_continue, presenter.nextClickListener);
      } else {
        presenter.viewInterface.setNextButton(R.string.button_create_your_profile, presenter.nextClickListener);
      }

      if (pos > 0) {
        presenter.viewInterface.setBackButton(R.string.button_back, presenter.backClickListener);
      } else {
        presenter.viewInterface.setBackButton(0, null);
      }
    }

    /**
     * Reached from the Next button once a step's own validation passes. It moves to the following
     * active step; on the last step it shows the progress state and then submits.
     */
    @Override
    public void onFinish(ProfileCreationPresenter presenter) {
      Step[] steps = presenter.steps;
      int pos = indexOf(steps, this);
      if (pos < 0) {
        throw new IllegalStateException(name() + " state is not allowed.");
      }

      if (pos < steps.length - 1) {
        presenter.setState(steps[pos + 1]);
      } else {
        // The progress state is applied first, so its page and empty buttons are already shown
        // when submitProfile starts.
        presenter.setState(new ProgressState());
        presenter.submitProfile();
      }
    }

    /**
     * Reached from the Back button; moves to the previous active step. Position 0 throws, and the
     * first step hides its Back button, so the button cannot reach that case.
     */
    @Override
    public final void onError(ProfileCreationPresenter presenter) {
      Step[] steps = presenter.steps;
      int pos = indexOf(steps, this);
      if (pos <= 0) {
        throw new IllegalStateException(name() + " is first state. No previous state is allowed.");
      }

      Step previousStep = steps[pos - 1];
      presenter.setState(previousStep);
    }

    public abstract void loadValue(ProfileCreationPresenter presenter);
    /**
     * Receives the error detail from a failed add plus data for its message; ADMINISTRATOR and
     * PARENTAL_CONTROL ignore it.
     */
    public abstract void applyValue(ProfileCreationPresenter presenter,
      ErrorMessage errorMessage, Object data);
  }

  /**
   * Shown while the profile is being submitted. It removes both buttons, so onFinish and onError
   * are not reached through them, and both throw if called.
   */
  private static final class ProgressState implements WizardListener {
    @Override
    public void onBack(ProfileCreationPresenter presenter) {
      presenter.selectParentalRating(R.string.user_profile_creation_title_progress);
    }

    @Override
    public void onNext(ProfileCreationPresenter presenter) {
      presenter.viewInterface.showProgressStep();
    }

    @Override
    public void onCancel(ProfileCreationPresenter presenter) {
      presenter.viewInterface.setNextButton(0, (OnClickListener) null);
      presenter.viewInterface.setBackButton(0, null);
    }

    @Override
    public void onFinish(ProfileCreationPresenter presenter) {
      throw new IllegalStateException("No next state allowed for Progress.");
    }

    @Override
    public void onError(ProfileCreationPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Progress.");
    }
  }

  /**
   * Shown after the profile was added; its Done button closes the wizard through closeAction.
   */
  private static final class SuccessState implements WizardListener {
    private final AccountInfo profile;

    private SuccessState(AccountInfo profile) {
      this.profile = profile;
    }

    @Override
    public void onBack(ProfileCreationPresenter presenter) {
      presenter.selectParentalRating(R.string.user_profile_creation_title_success);
    }

    @Override
    public void onNext(ProfileCreationPresenter presenter) {
      String message;
      Context context = presenter.viewInterface.getContext();
      if (context != null) {
        message = context.getString(R.string.user_profile_creation_message_profile_created_successfully, profile.name);
        presenter.viewInterface.showStatus(message);
      }
    }

    @Override
    public void onCancel(ProfileCreationPresenter presenter) {
      presenter.viewInterface.setNextButton(R.string.button_done,
        presenter.doneClickListener);

      UserProfile user = SessionManager2.getInstance().getSessionUser();
      // "Create another user" appears only when the users load reported profiles left to add and
      // the session user is anonymous. It uses nextClickListener, so it reaches onFinish below.
      if (presenter.remainingProfiles != 0 && user.isAnonymous()) {
        presenter.viewInterface.setBackButton(R.string.button_create_another_user,
          presenter.nextClickListener);
      } else {
        presenter.viewInterface.setBackButton(0, null);
      }
    }

    @Override
    public void onFinish(ProfileCreationPresenter presenter) {
      // "Create another user" loads the defaults again, which also clears the PINs, and restarts
      // at the first active step.
      presenter.loadStepValues();
      Step[] steps = presenter.steps;
      presenter.setState(steps[0]);
    }

    @Override
    public void onError(ProfileCreationPresenter presenter) {
      throw new IllegalStateException("No previous state allowed for Success.");
    }
  }

  /**
   * Shown when adding the profile failed. It shows the given step's page with that step's error
   * for the server detail, and forwards buttons and navigation to the step so the user can correct
   * and submit again.
   */
  private static final class ErrorState implements WizardListener {
    private final Step step;
    private final AccountInfo profile;
    private final ResultSummary result;

    public ErrorState(Step step, AccountInfo profile, ResultSummary result) {
      this.step = step;
      this.profile = profile;
      this.result = result;
    }

    @Override
    public void onBack(ProfileCreationPresenter presenter) {
      presenter.selectParentalRating(R.string.user_profile_creation_title_error);
    }

    @Override
    public void onNext(ProfileCreationPresenter presenter) {
      step.onNext(presenter);
      Context context = presenter.getContext();
      if (context == null) {
        return;
      }
      ErrorMessage data = result.detail;
      // The submitted profile name is the data the step puts into its error message.
      step.applyValue(presenter, data, profile.name);
    }

    @Override
    public void onCancel(ProfileCreationPresenter presenter) {
      step.onCancel(presenter);
    }

    @Override
    public void onFinish(ProfileCreationPresenter presenter) {
      step.onFinish(presenter);
    }

    @Override
    public void onError(ProfileCreationPresenter presenter) {
      step.onError(presenter);
    }
  }

  /**
   * Receives the refreshed user list after a profile was added; both outcomes end in SuccessState.
   */
  private class CreateUserCallback implements Gallery.GalleryListListener {
    private final AccountInfo profile;

    private CreateUserCallback(AccountInfo profile) {
      this.profile = profile;
    }

    @Override
    public void onUsersLoaded(UserAccount[] users, int remainingProfiles) {
      // Stored before setState, because SuccessState.onCancel reads it to decide on the "create
      // another user" button.
      ProfileCreationPresenter.this.remainingProfiles = remainingProfiles;

      MintApplication application = getApplication();
      application.eventBus.publish(new ProfileFieldsEvent(profile, users, remainingProfiles));
      setState(new SuccessState(profile));
    }

    @Override
    public void onUsersError(ResultSummary details) {
      // The profile itself was created, so Success is still shown. A count of 0 hides the "create
      // another" button.
      remainingProfiles = 0;
      setState(new SuccessState(profile));
    }
  }

  /**
   * Set only in extractParams, from the launch bundle.
   */
  private CloseAction closeAction;
  /**
   * Active steps in order. Never empty after onCreate, because an empty result from the config
   * falls back to every Step.
   */
  private Step[] steps;
  /**
   * Current state, which the Next and Back listeners forward to; change it only through setState
   * so the view follows.
   */
  private WizardListener state;
  /**
   * Ratings of the first rating system, or an empty array when there is none.
   */
  private Rating2[] parentalRatings;
  /**
   * Profiles that can still be added, as last reported by the users load; set to 0 after a failed
   * load.
   */
  private int remainingProfiles;

  /**
   * On success, users are reloaded before Success is shown; on failure, an ErrorState is built on
   * the last active step.
   */
  private final Renderer.RendererSessionListener userCallback = new Renderer.RendererSessionListener() {
    @Override
    public void onUserAdded(AccountInfo profile) {
      SettingsManager.getInstance().loadUsers(new CreateUserCallback(profile));
    }

    @Override
    public void onAddUserError(AccountInfo profile, ResultSummary details) {
      Step[] steps = ProfileCreationPresenter.this.steps;
      int lastIndex = steps.length - 1;
      Step lastStep = steps[lastIndex];
      setState(new ErrorState(lastStep, profile, details));
    }
  };

  /**
   * Next runs the current state's onFinish, Back its onError.
   */
  private final OnClickListener nextClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      state.onFinish(ProfileCreationPresenter.this);
    }
  };
  private final OnClickListener backClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      state.onError(ProfileCreationPresenter.this);
    }
  };
  private final OnClickListener doneClickListener = new ActionClickListener(this);
  /**
   * Runs the close action once the user confirms the close dialog.
   */
  private final DialogInterface.OnClickListener closeDialogListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      closeAction.runAction(ProfileCreationPresenter.this);
    }
  };
  private final OnClickListener closeClickListener = new CancelClickListener(this);

  public ProfileCreationPresenter() {
    super(ProfileWizard.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MintApplication application = getApplication();
    RatingSystem2[] ratingSystems = MintApplication.getChannelGuide().getRatingSystems();
    // Only the first rating system is used; its ratings feed the parental control step and the
    // submitted rating id.
    this.parentalRatings = (ratingSystems.length == 0)
                            ? new Rating2[0]
                            : ratingSystems[0].ratings;

    WizardPage[] pages = getConfig().wizardSchema;

    // Active steps follow the order of the configured pages. Unknown page names, parental control
    // without ratings, and pages whose dependencies are already met are left out.
    List<Step> userSteps = new ArrayList<Step>();
    for (WizardPage page : pages) {
      Step step = Step.fromKey(page.pageName);
      if (step == null) {
        continue;
      }

      if (step == Step.PARENTAL_CONTROL && parentalRatings.length == 0) {
        continue;
      }

      boolean isConfigured = isAlreadyConfigured(page);
      if (isConfigured) {
        continue;
      }

      userSteps.add(step);
    }

    int size = userSteps.size();
    // With nothing left, all Step values are used in enum order, which then includes parental
    // control even when there are no ratings.
    this.steps = (size == 0) ? Step.values() : userSteps.toArray(new Step[size]);
    this.state = this.steps[0];
  }

  /**
   * True as soon as one dependency's subscription has the attribute with exactly the expected
   * value. Subscriptions not in the cache are skipped, and a page without dependencies is never
   * treated as configured.
   */
  private static boolean isAlreadyConfigured(WizardPage page) {
    for (Subscription2 subscription : page.dependencies) {
      SubscriptionInfo subscriptionInfo = SubscriptionCache.getInstance().getSettingsFlag(subscription.subscriptionType);
      if (subscriptionInfo == null) {
        continue;
      }

      NameValuePair attr = subscriptionInfo.getAttribute(subscription.attributeName);
      if (attr != null && attr.value.equals(subscription.attributeValue)) {
        return true;
      }
    }

    return false;
  }

  @Override
  protected void extractParams(Bundle savedBundle) {
    // Bundle.getInt gives 0 for a missing key, which is CLOSE_FRAGMENT; a value outside the
    // ordinal range throws.
    int ordinal = savedBundle.getInt("CloseAction");
    CloseAction[] values = CloseAction.values();
    this.closeAction = values[ordinal];
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (parentalRatings.length > 0) {
      viewInterface.setChoices(parentalRatings);
    }

    CredentialRule rule = getConfig().getInputValue("profilePIN");
    viewInterface.setPasswordLength(rule.maxLength);

    int titleVisibility = View.VISIBLE;
    // Under a back-stack navigator the toolbar takes the titles (see selectParentalRating), so the
    // wizard's own close button and title are hidden.
    if (getNavigator() instanceof BackStackNavigator) {
      viewInterface.setCloseButton((OnClickListener) null);
      titleVisibility = View.GONE;
    } else {
      viewInterface.setCloseButton(closeClickListener);
    }
    viewInterface.setTitleVisibility(titleVisibility);

    viewInterface.setPositionCount(steps.length);
    // Defaults are loaded before the first state is applied, so the first page shows them.
    loadStepValues();
    applyState(state);
  }

  /**
   * The order is onBack for the title, onNext for the page, then onCancel for the buttons. The
   * position is -1 for states outside steps, such as progress, success and error.
   */
  private void applyState(WizardListener state) {
    state.onBack(this);
    state.onNext(this);
    state.onCancel(this);

    int pos = -1;
    for (int i = 0, len = steps.length; i < len; ++i) {
      if (steps[i] == state) {
        pos = i;
        break;
      }
    }
    viewInterface.setActivePosition(pos);
  }

  /**
   * Loads defaults for every Step, not only active ones. Values of skipped pages, such as the
   * administrator flag, then still come from config when submitProfile reads them.
   */
  private void loadStepValues() {
    Step[] values = Step.values();
    for (Step step : values) {
      step.loadValue(this);
    }
  }

  final void submitProfile() {
    // All fields are read from the view, which relies on loadStepValues having run. The name is
    // trimmed; the email is not.
    String name = viewInterface.getName().trim();
    String email = viewInterface.getEmail();
    UserRole role = viewInterface.isAdministrator() ? UserRole.ADMIN : UserRole.REGULAR;

    List<ScopedAttributeSpec> scopedAttributes = new ArrayList<ScopedAttributeSpec>();

    if (parentalRatings != null && parentalRatings.length > 0) {
      int index = viewInterface.getSelection();
      // A negative selection means no choice, so no rating attribute is sent.
      if (index >= 0) {
        Rating2 rating = parentalRatings[index];
        ScopedAttributeSpec spec = new ScopedAttributeSpec("com.alvavia.mint.videos.user.ParentalRatingId", rating.id, Scope.Service);
        scopedAttributes.add(spec);
      }
    }

    String password = viewInterface.getPasswordFirst();

    // Without an email the account id is a random UUID; for example, email "" gives a new UUID
    // string on each submit.
    String accountId = StringUtils.isNotEmpty(email) ? email : UUID.randomUUID().toString();
    AccountInfo profile = new AccountInfo(name, email, "", password, accountId, scopedAttributes);
    HomeView profileSync = HomeView.getInstance();
    profileSync.addUserToGroup(profile, role, userCallback);
  }

  @Override
  public final android.support.v7.app.NavigationIconState getNavigationIcon() {
    return android.support.v7.app.NavigationIconState.CLOSE;
  }

  @Override
  public boolean onBackPressed() {
    showCloseDialog();
    return true;
  }

  @Override
  public final boolean configureToolbar(Context context, ToolbarHelper helper) {
    helper.setTitleResource(R.string.setting_add_profile, new Object[0]);
    return true;
  }

  /**
   * Sets the page title: on the toolbar under a back-stack navigator, otherwise on the wizard's
   * own title, which onViewCreated keeps visible only in that case.
   */
  final void selectParentalRating(int defaultTitle) {
    if (getNavigator() instanceof BackStackNavigator) {
      getToolbarHelper().setTitleResource(defaultTitle, new Object[0]);
    } else {
      viewInterface.showTitle(defaultTitle);
    }
  }

  @Override
  public final void onPageShown() {
    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    tracker.sendPageview(Screen.USER_PROFILE_CREATION);
  }

  final void onCloseRequested() {
    showCloseDialog();
  }

  /**
   * Closes the wizard the way it was opened for: back to the page before, or on to the main screen.
   */
  final void closeFragment() {
    closeAction.runAction(this);
  }

  /**
   * Every state change goes through here, so the title, page, buttons and position are refreshed
   * together.
   */
  final void setState(WizardListener state) {
    this.state = state;
    applyState(state);
  }

  private void showCloseDialog() {
    ProfileWizard view = this.viewInterface;
    DialogInterface.OnClickListener listener = closeDialogListener;
    Context context = view.getContext();
    // Without a context no dialog is shown and the wizard stays open. Yes runs closeAction; No has
    // no listener.
    if (context != null) {
      new AlertDialog.Builder(context)
      .setTitle(R.string.user_profile_close_wizard_dialog_title)
      .setIcon(R.drawable.ic_dialog_info_vector)
      .setMessageFormat(R.string.user_profile_close_wizard_dialog_message, new Object[0])
      .setPositiveButton(R.string.button_yes, listener)
      .setNegativeButton(R.string.button_no, null)
      .show();
    }
  }
}
