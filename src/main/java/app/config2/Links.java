/*
 * Copies three configuration URLs; each stays null when its key ("registration", "forgotPassword"
 * or "errorCodeMapperURL") is absent, since LinksData sets no defaults.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public final class Links {
	Links(LinksData data) {
		this.registrationUrl = data.registrationUrl;
		this.forgotPasswordUrl = data.forgotPasswordUrl;
		this.errorCodeMapperUrl = data.errorCodeMapperUrl;
	}
	
	static final class LinksData {
		@SerializedName("registration")
		String registrationUrl;

		@SerializedName("forgotPassword")
		String forgotPasswordUrl;
		
		@SerializedName("errorCodeMapperURL")
		String errorCodeMapperUrl;
	}

	public final String registrationUrl;
	public final String forgotPasswordUrl;
	public final String errorCodeMapperUrl;
}
