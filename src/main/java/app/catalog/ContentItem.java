package app.catalog;

import app.content.ContentSource;

/**
 * Defines an actual item of content.
 */
public final class ContentItem extends NamedItem {
	/**
	 * The object that will deliver the content.
	 */
	public ContentSource owner;

	/**
	 * The identifier becomes the inherited type; owner stays reassignable afterwards.
	 */
	public ContentItem(String name, Identifier identifier, ContentSource owner) {
		super(name, identifier);
		this.owner = owner;
	}
}
