package android.support.v7.app;

/**
 * States of the toolbar's navigation icon: the drawer's home icon, back (up), close, or no action.
 */
public enum NavigationIconState {
	HOME,
	UP,
	CLOSE,
	INACTIVE
}
