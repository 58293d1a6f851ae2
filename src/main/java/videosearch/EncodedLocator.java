/*
 * Captures a search locator as a null flag plus its serialized bytes, so it can be kept outside
 * the framework.
 */
package videosearch;

import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.videosearch.Locator;
import com.alvavia.mint.console.framework.videosearch.MintVideoSearch;

public final class EncodedLocator
{
	public final boolean isNull;

	public final byte[] bytes;

	public EncodedLocator(Locator value)
	{
		// The null flag is recorded separately, and the locator is serialized whether or not it is
		// null.
		this.isNull = value.isNull();
		ByteVector vector = new ByteVector();
		MintVideoSearch.writeTo(value, vector);
		this.bytes = VectorUtils.toByteArray(vector);
	}
}
