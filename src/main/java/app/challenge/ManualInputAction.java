/*
 * Models a manual-input step action as an array of credential rules, one for each expected input,
 * plus the values entered for them. The constructors resolve the rules from the step action's JSON
 * through AppConfig, except when an owner or admin edits the profile PIN setting. withValues then
 * produces a copy that carries the entered values, and toStepAction rebuilds a
 * ManualInputStepAction from the original JSON with those values as its input.
 */
package app.challenge;

import app.config2.AppConfig;
import app.config2.CredentialRule;
import app.settings.Setting;
import app.strings.base.VectorUtils;
import app.user.UserProfile;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.stepaction.ManualInputStepAction;
import com.alvavia.mint.console.framework.stepaction.StepAction;

import java.util.Arrays;

public final class ManualInputAction extends StepActionBase {
	private ManualInputAction(ManualInputAction delegate, String[] newValues) {
		super(delegate);
		// The rules array is copied, so the new instance does not share the array with the
		// delegate; the rule objects inside it are shared.
		this.inputs = Arrays.copyOf(delegate.inputs, delegate.inputs.length);
		// The varargs array is stored as given.
		this.values = newValues;
	}

	ManualInputAction(StepAction action, AppConfig appConfig) {
		super(action);
		inputs = createInputs(appConfig, action);
	}

	public ManualInputAction(StepAction action, AppConfig appConfig, Setting setting, UserProfile userProfile) {
		super(action);

		// An owner or admin changing the profile PIN gets two inputs, the login password rule
		// followed by the current profile PIN rule, and the step action's own inputs are ignored.
		if (userProfile.isOwnerOrAdmin() && ("com.alvavia.mint.user.schema.userProfile.ProfilePIN".equals(setting.getKey()))) {
			final CredentialRule loginPassword = appConfig.getSettingValue("com.alvavia.mint.user.schema.userProfile.Password");
			final CredentialRule currentProfilePin = appConfig.getSettingValue("com.alvavia.mint.user.schema.userProfile.ProfilePIN");

			inputs = new CredentialRule[]{loginPassword, currentProfilePin};
			return;
		}
		
		inputs = createInputs(appConfig, action);
	}

	private static CredentialRule[] createInputs(AppConfig appConfig, StepAction action) {
		final ManualInputStepAction inputAction = new ManualInputStepAction(action.getJsonContent());
		final StringVector inputs = inputAction.getInput();
		final int inputCount = (int)inputs.size();
		// An action with no inputs still gets one blank rule, so inputs is never empty.
		if (inputCount == 0) {
			return new CredentialRule[]{new CredentialRule()};
		}
		
		final CredentialRule[] result = new CredentialRule[inputCount];
		for (int i = 0; i < inputCount; ++i) {
			result[i] = appConfig.getStepActionValue(inputs.get(i)); 
		}
 
		return result;
	}
	
	public final ManualInputAction withValues(String... newValues) {
		return new ManualInputAction(this, newValues);
	}

	public final StepAction toStepAction() {
		// Rebuilds from the JSON captured at construction, so only the input list differs from the
		// original action.
		final ManualInputStepAction action = new ManualInputStepAction(this.jsonContent);
		action.setInput(VectorUtils.toStringVector(values));
		
		return action;
	}
	
	public final CredentialRule[] inputs;
	private String[] values;
}
