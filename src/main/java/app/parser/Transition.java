package app.parser;

/**
 * One level of a parse: makes the Factory for an object at this level, names the level of nested
 * objects, and hands each member to the factory.
 */
public interface Transition {

  Factory createFactory();

  /** The level of nested objects, or null when they are skipped. */
  Transition next();

  void setObject(Factory factory, String name, Object value);

  void setString(Factory factory, String name, String value);
}
