/*
 * Flattens raw subscription entries into a type plus one attribute name and value, with empty
 * strings as defaults for missing keys. fromList keeps input order and always creates the base
 * class, so it never builds MessageSubscription objects.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subscription2 {
	public static Subscription2[] fromList(List<SubscriptionEntry> elementData) {
		final int elementCount = elementData.size();
		final Subscription2[] result = new Subscription2[elementCount]; 
		for (int i = 0; i < elementCount; ++i) {
			final SubscriptionEntry elementEntry = elementData.get(i);
			result[i] = new Subscription2(elementEntry);
		}
		
		return result;
	}

	Subscription2(SubscriptionEntry data) {
		this.subscriptionType = data.subscriptionType;
		
		// The nested attribute object is unpacked into two plain fields here.
		final Attribute2 attribute = data.attribute;
		this.attributeName = attribute.name;
		this.attributeValue = attribute.value;
	}

	static final class Attribute2 {
		@SerializedName("name")
		String name = "";
		
		@SerializedName("value")
		String value = "";
	}
	
	static class SubscriptionEntry {
		@SerializedName("attribute")
		Attribute2 attribute = new Attribute2();
		
		@SerializedName("subscriptionType")
		String subscriptionType = "";
	}
	
	public final String subscriptionType;

	public final String attributeName;
	public final String attributeValue;
}
