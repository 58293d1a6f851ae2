package app.parser;

/**
 * Collects the members of one parsed object; create() returns the finished value.
 */
public interface Factory {

  Object create();
}
