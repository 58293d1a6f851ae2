package actions;

/**
 * What a menu entry does when it is picked, for entries that open no page.
 */
@FunctionalInterface
public interface Action {
	void execute();
}
