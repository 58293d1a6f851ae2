/*
 * Listener that can also be told to show a fallback image.
 */
package app.image;

public interface PlaceholderListener extends ImageListener{

	void showPlaceholder();

}
