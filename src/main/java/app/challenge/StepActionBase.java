/*
 * Shared base for step-action wrappers, holding the process id, display message and raw JSON of a
 * framework StepAction; fromAction is the factory that picks the wrapper type.
 */
package app.challenge;

import app.config2.AppConfig;

import com.alvavia.mint.console.framework.stepaction.StepAction;

public abstract class StepActionBase {
	protected StepActionBase(StepActionBase delegate) {
		this.processId = delegate.processId;
		this.displayMessage = delegate.displayMessage;
		this.jsonContent = delegate.jsonContent;
	}
	
	protected StepActionBase(StepAction stepAction) {
		this.jsonContent = stepAction.getJsonContent();
		this.displayMessage = stepAction.getDisplayMessage();
		this.processId = stepAction.getProcessId();
	}
	
	/**
	 * Returns a ManualInputAction only for the manual-input action type and null for every other
	 * type, so callers must check for null.
	 */
	public static ManualInputAction fromAction(StepAction stepAction, AppConfig appConfig) {
		if ("com.alvavia.mint.framework.bpm.process.ManualInputStepAction".equals(stepAction.getActionType())) {
			return new ManualInputAction(stepAction, appConfig);
		}
		
		return null;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + 
				": Message: " + displayMessage + ", JSON: " + jsonContent;
	}

	private final String processId;
	public final String displayMessage;
	final String jsonContent;
}
