/*
 * Immutable snapshot of a challenge: id, string id and type come from a LocalChallenge, the
 * parental PIN rule comes from the step action value configured for "parentalPIN", and value
 * starts empty. withValue returns a copy with only value replaced and leaves the original
 * unchanged.
 */
package app.challenge;

import app.config2.AppConfig;
import app.config2.CredentialRule;

import com.alvavia.mint.console.framework.core.LocalChallenge;

public final class ChallengeInfo {
	/**
	 * Copies every field except value from delegate; within this class it is called only by
	 * withValue.
	 */
	private ChallengeInfo(ChallengeInfo delegate, String newValue) {
		challengeId = delegate.challengeId;
		stringId = delegate.stringId;
		type = delegate.type;
		parentalPin = delegate.parentalPin;
		
		this.value = newValue;
	}

	public ChallengeInfo(AppConfig config, LocalChallenge challenge) {
		challengeId = challenge.getId().longValue();
		stringId = challenge.getStringId();
		type = challenge.getType();
		
		parentalPin = config.getStepActionValue("parentalPIN");
		value = "";
	}
	
	public final ChallengeInfo withValue(String newValue) {
		return new ChallengeInfo(this, newValue);
	}
	
	public final long challengeId;
	public final String stringId;
	public final String type;
	
	public final CredentialRule parentalPin;
	
	public final String value;
}
