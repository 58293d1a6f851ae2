/*
 * Inflates the page's base layout and builds the marketing message view that goes into it.
 * buildView chooses between two texts. A non-empty availability.text gives a localized string that
 * is shown alone as the title. Otherwise the title is a formatted default and the body comes from
 * the text attribute.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.fragments.BaseView;
import app.settings2.MarketingMessageKey;
import app.ui.ResourceIdLookup;
import app.util.StringUtils;

import com.alvavia.android.flowpanama.R;

import profile.Availability;

public class MarketingView extends BaseView {

    @Override
    protected final View createView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.marketing_message, parent, false);
    }

    static View buildView(FrameLayout root, String title, Availability availability) {

        Context context = root.getContext();

        // Root is passed only to supply layout params; attach is false, so the caller adds the
        // child itself.
        View child = LayoutInflater.from(context).inflate(R.layout.marketing_message_plain, root, false);

        TextView titleText = (TextView) child.findViewById(R.id.marketing_message_title);

        String text = availability.text;

        if (StringUtils.isNotEmpty(text)) {
            titleText.setText(ResourceIdLookup.getLocalizedString(context, MarketingMessageKey.fromKey(text), ""));
        } else {

            // When the text attribute is absent, the empty-string default is passed to fromKey as
            // is.
            MarketingMessageKey messageKey = MarketingMessageKey.fromKey(availability.getAttributeValue("text", ""));

            CharSequence body = ResourceIdLookup.getLocalizedString(context, messageKey, "");

            // The page title is inserted into the default title format string.
            titleText.setText(context.getString(R.string.marketing_message_default_title, title));
            ((TextView) child.findViewById(R.id.marketing_message_text)).setText(body);
        }

        return child;
    }
}
