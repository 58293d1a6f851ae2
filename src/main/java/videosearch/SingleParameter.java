/*
 * Search parameter that adds exactly one string value under its name when applied.
 */
package videosearch;

import com.alvavia.mint.console.framework.videosearch.SearchParameters;

public final class SingleParameter extends SearchParameter
{
	private final String value;

	public SingleParameter(String name, String value)
	{
		super(name);
		this.value = value;
	}

	@Override
	public void apply(SearchParameters parameters)
	{
		parameters.addParameter(name, value);
	}
}
