/*
 * Copies the upsell client and URL strings from configuration; both are null when their keys are
 * absent.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public final class Upsell {
	Upsell(UpsellData data) {
		this.client = data.client;
		this.url = data.url;
	}

	static final class UpsellData {
		@SerializedName("client")
		String client;
		
		@SerializedName("url")
		String url;
	}
	
	public final String client;
	private final String url;
}
