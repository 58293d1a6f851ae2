/*
 * The three buckets that OrientationListener sorts device rotation angles into.
 */
package orientation;

public enum Orientation {
	PORTRAIT, LANDSCAPE, INTERMEDIATE;
}
