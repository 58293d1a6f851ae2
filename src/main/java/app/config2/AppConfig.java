/*
 * Parses the application configuration JSON with Gson into a raw AppConfigData tree, then turns
 * each part into immutable arrays, maps and value objects in the private constructor. Malformed
 * syntax does not throw: it is logged and replaced by an all-default data object, so construction
 * proceeds on empty collections. Credential rules are resolved by chained lookups. A setting
 * identity or step action type is mapped to an input id, that id is mapped to a CredentialRule,
 * and a blank rule comes back when the input id is unknown.
 */
package app.config2;

import app.logging.AppLog;
import app.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppConfig {
	/**
	 * Shared instance built from default, empty data; parse returns new objects and never updates
	 * it.
	 */
	public final static AppConfig instance = new AppConfig();
	
	public AppConfig() {
		this(new AppConfigData());
	}

	private AppConfig(AppConfigData data) {
		this.analyticsAgents = StringUtils.toArray(data.analyticsAgents);
		this.externalLinks = new Links(data.externalLinks);
		this.features = new Features(data.features);
		this.landingPages = NavSection.fromLabels(data.landingPage);
		this.availability = FeatureConfig.indexByIdentity(data.availability);
		this.dockingMenu = NavGroup.createAll(data.dockingMenu);
		this.settingElements = InputField.indexByIdentifier(data.settingElements);
		
		// The list elements already arrive as SettingGroup or SettingItem objects, built by the
		// deserializer registered in parseJson.
		this.accountSettings = toParcelables(data.accountSettings);
		this.devicePreferences = toParcelables(data.devicePreferences);
		this.userProfileSettings = toParcelables(data.userProfileSettings);
		this.defaultAvatars = StringUtils.toArray(data.defaultAvatars);
		
		this.wizardSchema = WizardPage.fromList(data.wizardSchema);
		this.stepActionMap = StepActionMapping.toMap(data.stepActionMap);
		this.inputs = CredentialRule.indexByIdentity(data.input);
		
		final ChannelFilter[] channelsFilter = ChannelFilter.fromList(data.channelsFilter);
		// When the JSON lists no channel filters, four defaults are used and only "all" is
		// enabled; any non-empty list replaces them entirely.
		this.channelsFilter = 0 == channelsFilter.length
				? new ChannelFilter[]{new ChannelFilter("all", true), new ChannelFilter("subscribed", false), new ChannelFilter("favourite", false), new ChannelFilter("watchable", false)}
				: channelsFilter;
		
		this.recordingConfig = new RecordingOptions(data.recordingConfig);
		this.drmRestrictions = new DrmRestrictions(data.drmRestrictions);
		this.accessModeNames = NameMapping.toMap(data.accessModeNames);
		this.upsell = new Upsell(data.upsell);
		
		appMinVersion = new MinVersion(data.appMinVersion);
	}

	public static AppConfig parse(String jsonSpecs) {
		final AppConfigData data = parseJson(jsonSpecs);
		return new AppConfig(data);
	}

	private static ParcelableItem[] toParcelables(List<ParcelableItem> itemsData) {
		return itemsData.toArray(new ParcelableItem[itemsData.size()]);
	}
	
	private static AppConfigData parseJson(String jsonSpecs) {
		// The adapter is needed because ParcelableItem is an interface Gson cannot instantiate;
		// the deserializer decides for each element whether to build a group or a plain item.
		final Gson gson = new GsonBuilder()
				.registerTypeAdapter(ParcelableItem.class, new ParcelableItem.ParcelableItemDeserializer())
				.create();
		try {
			final AppConfigData data = gson.fromJson(jsonSpecs, AppConfigData.class);
			// Gson yields null for empty input; returning an empty AppConfigData instead keeps the
			// constructor working on default collections.
			return null != data ? data : new AppConfigData();
		}
		catch (JsonSyntaxException jse) {
			// Only syntax errors are absorbed here; other Gson exceptions propagate to the caller
			// of parse.
			AppLog.logException(jse);
			return new AppConfigData();
		}
	}

	public final <T extends FeatureConfig> T getAvailability(String identity) {
		// Unchecked cast: the caller chooses T, and a mismatch with the stored subtype shows up as
		// a ClassCastException where the result is assigned; an unknown identity yields null.
		return (T)availability.get(identity);
	}
	
	public final InputField getSettingElement(String identity) {
		return settingElements.get(identity);
	}
	
	public final CredentialRule getInputValue(String stringId) {
		final CredentialRule result = inputs.get(stringId);
		// Never returns null: an unknown input id yields a fresh blank CredentialRule, so callers
		// can use the result directly.
		return null != result ? result : new CredentialRule();
	}
	
	public final CredentialRule getSettingValue(String identity) {
		// Two-step lookup: the setting identity gives an InputField, then that field's input id
		// gives the rule; a missing setting also gives a blank rule.
		final InputField element = getSettingElement(identity);
		if (null == element) {
			return new CredentialRule();
		}
		
		return getInputValue(element.input);
	}

	public final CredentialRule getStepActionValue(String actionType) {
		// Maps the action type to an input id through stepActionMap, then resolves that id with
		// getInputValue.
		final String stringId = stepActionMap.get(actionType);
		if (null == actionType) {
			return new CredentialRule();
		}

		return getInputValue(stringId);
	}
	
	public final String[] analyticsAgents;
	
	public final Links externalLinks;
	public final Features features;
	
	public final NavSection[] landingPages;
	private final Map<String, FeatureConfig> availability;

	public final NavGroup[] dockingMenu;
	private final Map<String, InputField> settingElements;

	public final ParcelableItem[] accountSettings;
	public final ParcelableItem[] devicePreferences;
	public final ParcelableItem[] userProfileSettings;
	public final String[] defaultAvatars;
	
	public final WizardPage[] wizardSchema;
	/**
	 * Maps action type to input id, built from the "stepActionMap" entries.
	 */
	private final Map<String, String> stepActionMap;
	/**
	 * Maps input id to credential rule, built from the "input" entries.
	 */
	private final Map<String, CredentialRule> inputs;
	
	public final ChannelFilter[] channelsFilter;
	public final RecordingOptions recordingConfig;
	
	public final DrmRestrictions drmRestrictions;
	public final Map<String, String> accessModeNames;
	public final Upsell upsell;
	public final MinVersion appMinVersion;

	/**
	 * Raw Gson target; every field has an initializer, so a key absent from the JSON leaves an
	 * empty list, map or data object instead of null.
	 */
	static class AppConfigData {
		@SerializedName("analyticsAgents")
		List<String> analyticsAgents = new ArrayList<String>();
		
		@SerializedName("externalLinks")
		Links.LinksData externalLinks = new Links.LinksData();
		
		@SerializedName("features")
		Features.FeaturesData features = new Features.FeaturesData();

		/**
		 * The JSON key is singular, but it holds the list of labels that becomes landingPages.
		 */
		@SerializedName("landingPage")
		List<String> landingPage = new ArrayList<String>();
		
		@SerializedName("availability")
		List<FeatureConfig.FeatureJson> availability = new ArrayList<FeatureConfig.FeatureJson>();
		
		@SerializedName("dockingMenu")
		List<NavGroup.NavGroupJson> dockingMenu = new ArrayList<NavGroup.NavGroupJson>();
		
		@SerializedName("settingElements")
		Map<String, InputField.InputFieldJson> settingElements = new HashMap<String, InputField.InputFieldJson>();
		
		@SerializedName("accountSettings")
		List<ParcelableItem> accountSettings = new ArrayList<ParcelableItem>();
		
		@SerializedName("devicePreferences")
		List<ParcelableItem> devicePreferences = new ArrayList<ParcelableItem>();
		
		@SerializedName("userProfileSettings")
		List<ParcelableItem> userProfileSettings = new ArrayList<ParcelableItem>();
		
		@SerializedName("defaultAvatars")
		List<String> defaultAvatars = new ArrayList<String>();
		
		@SerializedName("wizardSchema")
		List<WizardPage.WizardPageData> wizardSchema = new ArrayList<WizardPage.WizardPageData>();

		@SerializedName("stepActionMap")
		List<StepActionMapping.StepActionEntry> stepActionMap = new ArrayList<StepActionMapping.StepActionEntry>();

		@SerializedName("input")
		List<CredentialRule.CredentialRuleJson> input = new ArrayList<CredentialRule.CredentialRuleJson>();
		
		@SerializedName("channelsFilter")
		List<ChannelFilter.ChannelFilterEntry> channelsFilter = new ArrayList<ChannelFilter.ChannelFilterEntry>();
		
		@SerializedName("recordingConfig")
		RecordingOptions.RecordingOptionsJson recordingConfig = new RecordingOptions.RecordingOptionsJson();
		
		@SerializedName("drmRestrictions")
		DrmRestrictions.DrmRestrictionsData drmRestrictions = new DrmRestrictions.DrmRestrictionsData();
		
		@SerializedName("accessModeNames")
		List<NameMapping.NameEntry> accessModeNames = new ArrayList<NameMapping.NameEntry>();
		
		@SerializedName("upsell")
		Upsell.UpsellData upsell = new Upsell.UpsellData();

		@SerializedName("appMinVersion")
		MinVersion.MinVersionData appMinVersion = new MinVersion.MinVersionData();
	}
}
