/*
 * Prepares a source description before a source change by filling each SpotX ad's device data with
 * an advertising identifier and the user agent from the JavaScript helper. handleNewSource
 * forwards to enrich. enrich either proceeds at once or first asks JavaScript for the identifier
 * and caches it. updateSourceDescription then builds a copy of the description in which SpotX ads
 * are replaced by prefilled copies, and passes that copy to the callback.
 */
package com.valsafen.android.internal.source;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.AdIntegration;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.addescription.AdDescription;
import com.valsafen.android.api.source.addescription.SpotXAdDescription;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.util.JavaScript;

import java.util.ArrayList;
import java.util.List;

public class SpotXDataEnricher implements AsyncSourceChangePreProcessor {

	/**
	 * Used by preLoadAdvertisingId, whose request result is discarded.
	 */
	public static final RequestCallback NOOP_REQUEST_CALLBACK = new RequestCallback() {
		@Override
		public void handleResult(Object object) {
		}
	};

	private JavaScript javaScript;

	/**
	 * Set only inside enrich's callback; once it is non-null, enrich skips the JavaScript request.
	 */
	private String advertisingId;
	private String userAgentString;

	public SpotXDataEnricher(JavaScript javaScript) {
		this.javaScript = javaScript;
		// Read once here and reused for every prefilled SpotX ad.
		this.userAgentString = this.javaScript.getUserAgentString();
		preLoadAdvertisingId();
	}

	@Override
	public void handleNewSource(SourceDescription current, RequestCallback<SourceDescription> callback) {
		enrich(current, new RequestCallback<SourceDescription>() {
			@Override
			public void handleResult(SourceDescription enriched) {
				callback.handleResult(enriched);
			}
		});
	}

	public void enrich(final SourceDescription source, final RequestCallback<SourceDescription> callback) {
		// The lookup is needed only when SpotX ads exist and no identifier is cached yet.
		// Otherwise the prefill runs at once, possibly with a null identifier, which is harmless
		// when no SpotX ad is present.
		if (advertisingId != null || !containsSpotXAds(source)) {

			updateSourceDescription(source, advertisingId, callback, userAgentString);
		} else {

			javaScript.getAdvertisingId(new RequestCallback<String>() {

				@Override
				public void handleResult(String identifier) {
					advertisingId = identifier;
					updateSourceDescription(source, identifier, callback, userAgentString);
				}
			});
		}
	}

	private boolean containsSpotXAds(SourceDescription source) {
		if (source != null) {
			if (source.getAds() == null) {
				return false;
			}

			for (AdDescription adDescription : source.getAds()) {
				if (AdIntegration.SPOTX.equals(adDescription.getIntegration())) {
					return true;
				}
			}
		}

		return false;
	}

	private void preLoadAdvertisingId() {
		javaScript.getAdvertisingId(NOOP_REQUEST_CALLBACK);
	}

	/**
	 * A null source returns without invoking the callback at all.
	 */
	private void updateSourceDescription(SourceDescription sourceDescription, String adIdentifier, RequestCallback<SourceDescription> callback, String userAgentString) {
		if (sourceDescription == null) {
			return;
		}

		// Without ads there is nothing to prefill.
		if (sourceDescription.getAds() == null) {
			callback.handleResult(sourceDescription);
			return;
		}

		List<AdDescription> newAds = new ArrayList<>();
		for (AdDescription adDescription : sourceDescription.getAds()) {
			if (AdIntegration.SPOTX.equals(adDescription.getIntegration())) {
				// Assumes every ad whose integration is SPOTX is a SpotXAdDescription; any other
				// class throws ClassCastException here.
				newAds.add(prefillSpotXAdDescription((SpotXAdDescription) adDescription, userAgentString, adIdentifier));
			} else {
				newAds.add(adDescription);
			}
		}

		// The input description is left as it was, and the callback receives the copy carrying the
		// new ad list in the original order.
		SourceDescription sourceDescriptionWithPrefilledAdDescriptions = SourceDescriptionHelperInternal.createCopyWithOtherAdDescriptions(sourceDescription, newAds);
		callback.handleResult(sourceDescriptionWithPrefilledAdDescriptions);
	}

	private SpotXAdDescription prefillSpotXAdDescription(SpotXAdDescription adDescriptionInput, String userAgentString, String adIdentifier) {

		SpotXAdDescription.Builder adDescriptionBuilder = SpotXAdDescription.Builder.spotxAdDescription(adDescriptionInput);

		SpotXAdDescription.SpotXData.Builder spotXDataBuilder;
		if (adDescriptionInput.getDevice() != null) {
			spotXDataBuilder = SpotXAdDescription.SpotXData.Builder.spotxData(adDescriptionInput.getDevice());
		} else {
			spotXDataBuilder = SpotXAdDescription.SpotXData.Builder.spotxData();
		}

		// Values already present win. For example, device data holding only "ua" gains "ifa" from
		// adIdentifier and keeps its own "ua".
		if (adDescriptionInput.getDevice() == null || adDescriptionInput.getDevice().get("ifa") == null) {
			spotXDataBuilder.param("ifa", adIdentifier);
		}

		if (adDescriptionInput.getDevice() == null || adDescriptionInput.getDevice().get("ua") == null) {
			spotXDataBuilder.param("ua", userAgentString);
		}

		adDescriptionBuilder.device(spotXDataBuilder.build());

		return adDescriptionBuilder.build();
	}
}
