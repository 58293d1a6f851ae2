/*
 * A single callback that picks a TileShape from two int arguments.
 */
package tiles;

public interface ShapeChooser {

	public abstract TileShape choose(int i, int remaining);
}
