package app.catalog;

/** An identifiable item in a catalog */
public class NamedItem {
	/**
	 * Both fields are fixed at construction; subclasses read them directly.
	 */
	protected final String     name;
	protected final Identifier type;

	public NamedItem(String name, Identifier type) {
		this.name = name;
		this.type = type;
	}

	public final Identifier getType() {
		return type;
	}
}
