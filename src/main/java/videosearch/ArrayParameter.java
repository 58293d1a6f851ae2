/*
 * Search parameter that passes one name with several string values to the framework's search
 * parameters.
 */
package videosearch;

import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.videosearch.SearchParameters;

public final class ArrayParameter extends SearchParameter
{
	private final String[] values;

	ArrayParameter(String name, String[] values)
	{
		super(name);
		this.values = values;
	}

	@Override
	public void apply(SearchParameters parameters)
	{
		// Converts the array to a framework string vector, which is the form addParameters takes.
		StringVector vector = VectorUtils.toStringVector(values);
		parameters.addParameters(name, vector);
	}
}
