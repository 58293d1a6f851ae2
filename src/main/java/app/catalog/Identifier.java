/*
 * Holds an immutable pairing of a name and an integer version.
 */
package app.catalog;

public final class Identifier {
	public final String name;
	public final int    version;

	public Identifier(String name, int version) {
		this.name = name;
		this.version = version;
	}
}
