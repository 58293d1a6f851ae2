/*
 * Builds the wizard page list from configuration in input order. Each page keeps its name, its
 * element names and the subscriptions listed under its "excludeDependencies" key, converted
 * through Subscription2.
 */
package app.config2;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WizardPage {
	public static WizardPage[] fromList(List<WizardPageData> pagesData) {
		final int wizardPagesCount = pagesData.size();
		final WizardPage[] result = new WizardPage[wizardPagesCount];
		for (int i = 0; i < wizardPagesCount; ++i) {
			final WizardPageData elementData = pagesData.get(i);
			result[i] = new WizardPage(elementData);
		}

		return result;
	}

	private WizardPage(WizardPageData pageData) {
		this.pageName = pageData.pageName;
		this.elements = StringUtils.toArray(pageData.elements);
		// The exclusion block's subscription attributes become this page's dependencies, each as a
		// base Subscription2.
		this.dependencies = Subscription2.fromList(pageData.excludeDependencies.subscriptionAttributes);
	}

	static final class WizardPageData {
		@SerializedName("pageName")
		String pageName = "";
		
		@SerializedName("elements")
		List<String> elements = new ArrayList<String>();
		
		@SerializedName("excludeDependencies")
		FeatureConfig.SubscriptionAttributesJson excludeDependencies = new FeatureConfig.SubscriptionAttributesJson();
	}

	public final String pageName;
	private final String[] elements;
	public final Subscription2[] dependencies;
}
