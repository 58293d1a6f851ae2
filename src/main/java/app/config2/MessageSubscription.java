/*
 * A Subscription2 that also carries a message id, which is empty when the JSON entry has no
 * "messageId" key.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public final class MessageSubscription extends Subscription2 {
	public MessageSubscription(MessageSubscriptionData data) {
		super(data);
		
		this.messageId = data.messageId;
	}

	static final class MessageSubscriptionData extends SubscriptionEntry {
		@SerializedName("messageId")
		String messageId = "";
	}
	
	public final String messageId;
}
