/*
 * Holds an account's name, display strings and rating specs in final fields.
 */
package app.user;

import app.model.ScopedAttributeSpec;

import java.util.List;

public final class AccountInfo {

  public final String name;
  public final String displayName;
  public final String iconUrl;
  public final String color;
  public final String description;
  public final ScopedAttributeSpec[] ratings;

  /**
   * ratings must not be null. Its elements are copied into a new array sized to the list, so later
   * changes to the list do not reach this object.
   */
  public AccountInfo(
      String name,
      String displayName,
      String iconUrl,
      String color,
      String description,
      List<ScopedAttributeSpec> ratings) {
    this(
        name,
        displayName,
        iconUrl,
        color,
        description,
        ratings.toArray(new ScopedAttributeSpec[ratings.size()]));
  }

  /**
   * Stores the array as given, without copying.
   */
  private AccountInfo(
      String name,
      String displayName,
      String iconUrl,
      String color,
      String description,
      ScopedAttributeSpec[] ratings) {
    this.name = name;
    this.displayName = displayName;
    this.iconUrl = iconUrl;
    this.color = color;
    this.description = description;
    this.ratings = ratings;
  }
}
