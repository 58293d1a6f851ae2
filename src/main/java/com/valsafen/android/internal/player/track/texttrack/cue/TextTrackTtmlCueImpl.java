/*
 * Extends the basic cue with a TTML kind and turns its content into an ExoPlayer Cue for
 * rendering. toExoCue reads the string under the "content" key of the JSON content. For the image
 * kind, it decodes that string as Base64 into a Bitmap and places the bitmap by its width relative
 * to cuePosition. For other kinds, it converts the string from HTML to styled text and trims
 * trailing whitespace. Empty, undecodable or blank content yields null instead of a Cue.
 */
package com.valsafen.android.internal.player.track.texttrack.cue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Layout;
import android.util.Base64;

import com.google.android.exoplayer2.text.Cue;
import com.valsafen.android.internal.event.PlayerEventDispatcher;
import com.valsafen.android.internal.exoplayer.texttrack.TtmlType;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TextTrackTtmlCueImpl extends TextTrackCueImpl {

    private static final float BITMAP_SIZE_MODIFIER = 1.0f;

    private TtmlType type;

    /**
     * Creates a new ttml cue with the provided attributes
     *
     * @param playerEventDispatcher A player event dispatcher
     * @param jsRef The jsRef
     * @param id The id
     * @param startTime The startTime
     * @param endTime The endTime
     * @param content The content
     * @param type The TtmlType
     */
    TextTrackTtmlCueImpl(PlayerEventDispatcher playerEventDispatcher, String jsRef, String id, double startTime, double endTime, JSONObject content, TtmlType type) {
        super(playerEventDispatcher, jsRef, id, startTime, endTime, content);
        this.type = type;
    }

    private Cue createImageCue(float cuePosition, Bitmap bitmap) {
        // Width divided by cuePosition is used as the size, and one minus it as the line, with the
        // image centred at 0.5. For a 200-pixel-wide bitmap and cuePosition 800, size is 0.25 and
        // line is 0.75. A modifier of 1.0 leaves the width unscaled.
        float bitmapSize = bitmap.getWidth() * BITMAP_SIZE_MODIFIER / cuePosition;
        return new Cue(bitmap, 0.5f, Cue.ANCHOR_TYPE_MIDDLE, 1- bitmapSize, Cue.ANCHOR_TYPE_MIDDLE, bitmapSize, Float.MIN_VALUE);
    }

    private Cue createTextCue(CharSequence charSequence) {
        return new Cue(charSequence, Layout.Alignment.ALIGN_NORMAL, Float.MIN_VALUE, Cue.TYPE_UNSET, Cue.TYPE_UNSET, Float.MIN_VALUE, Cue.TYPE_UNSET, Float.MIN_VALUE);
    }

    private String getContentString() {
        try {
            return this.getContent().getString("content");
        } catch (JSONException e) {
            // A content object without a "content" string gives null, and toExoCue then returns no
            // cue.
            return null;
        }
    }

    private static CharSequence trimTrailingWhitespace(CharSequence charSequence) {
        if (charSequence == null) {
            return "";
        } else {
            int i;
            // Walks back from the end while the preceding char is whitespace. For "Hi \n" the loop
            // stops at 2 and returns "Hi", and an input that is all whitespace gives an empty
            // sequence.
            for(i = charSequence.length(); i > 0 && Character.isWhitespace(charSequence.charAt(i - 1)); --i) {
            }

            return charSequence.subSequence(0, i);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextTrackTtmlCueImpl)) return false;
        // super.equals already checks the exact class and shared fields; this adds the TTML kind,
        // so cues that differ only in type are unequal.
        if (!super.equals(o)) return false;
        TextTrackTtmlCueImpl that = (TextTrackTtmlCueImpl) o;
        return type == that.type;
    }

    public TtmlType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds the type into the parent hash, matching the fields equals compares.
        return Objects.hash(super.hashCode(), type);
    }

    public Cue toExoCue(float cuePosition) {
        String contentString = getContentString();
        if (contentString != null) {
            if (contentString.isEmpty()) {
                return null;
            }

            if (TtmlType.IMAGE == getType()) {
                // Flag 0 is Base64.DEFAULT. BitmapFactory returns null for bytes it cannot read as
                // an image, and that gives no cue.
                byte[] decode = Base64.decode(contentString, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode,0,decode.length);
                if (bitmap == null) {
                    return null;
                }

                return createImageCue(cuePosition, bitmap);
            }

            // Reached for every kind other than IMAGE. Markup becomes styled text, and trimming
            // means text made only of whitespace gives no cue.
            CharSequence replace = trimTrailingWhitespace(Html.fromHtml(contentString));

            if (replace.length() > 0) {
                return createTextCue(replace);
            }
        }
        return null;
    }
}
