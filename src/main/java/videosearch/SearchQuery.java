/*
 * Builds an immutable search request from optional free text plus named parameters, then writes it
 * into framework search parameters. Builder collects the parameters in call order, and build
 * copies them into an array.
 */
package videosearch;

import com.alvavia.mint.console.framework.videosearch.SearchParameters;

import java.util.ArrayList;
import java.util.List;

public final class SearchQuery
{
	private final String text;

	private final SearchParameter[] parameters;

	private SearchQuery(String text, SearchParameter[] parameters)
	{
		this.text = text;
		this.parameters = parameters;
	}

	public final void applyTo(SearchParameters searchParameters)
	{
		// Without text, setText is skipped entirely and only the parameters are applied.
		if (text != null)
		{
			searchParameters.setText(text);
		}

		// Parameters are applied in the order they were added to the builder.
		for (SearchParameter parameter : parameters)
		{
			parameter.apply(searchParameters);
		}
	}

	public static final class Builder
	{
		private final String text;

		public final List<SearchParameter> parameters = new ArrayList<SearchParameter>();

		public Builder()
		{
			this.text = null;
		}

		public Builder(String text)
		{
			this.text = text;
		}

		public final Builder addStringParameter(String name, String value)
		{
			SingleParameter param = new SingleParameter(name, value);
			parameters.add(param);
			return this;
		}

		public final Builder addArrayParameter(String name, String[] values)
		{
			ArrayParameter param = new ArrayParameter(name, values);
			parameters.add(param);
			return this;
		}

		public final SearchQuery build()
		{
			// The list is copied into an array, so adding to the builder afterwards leaves this
			// query unchanged and the builder can be reused.
			SearchQuery query =
				new SearchQuery(text, parameters.toArray(new SearchParameter[parameters.size()]));
			return query;
		}
	}
}
