/*
 * Exposes an entity type together with a numeric identifier.
 */
package videosearch;

import app.model2.EntityType;

public interface IdentifiedResource
{
	EntityType getResource();

	long getId();
}
