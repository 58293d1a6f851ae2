/*
 * Base for named search parameters that each write themselves into a framework parameter set.
 */
package videosearch;

import com.alvavia.mint.console.framework.videosearch.SearchParameters;

public abstract class SearchParameter
{
	protected final String name;

	SearchParameter(String name)
	{
		this.name = name;
	}

	public abstract void apply(SearchParameters parameters);
}
