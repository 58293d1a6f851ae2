package app.catalog;

import actions.Action;

/**
 * Defines an actual item of content.
 */
public final class ContentItem extends NamedItem {
	/**
	 * The object that will deliver the content.
	 */
	public Action owner;

	/**
	 * The identifier becomes the inherited type; owner stays reassignable afterwards.
	 */
	public ContentItem(String name, Identifier identifier, Action owner) {
		super(name, identifier);
		this.owner = owner;
	}
}
