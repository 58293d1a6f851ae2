/*
 * Carries a name and an id array; the array reference is kept, not copied.
 */
package recordings;

import app.config.Event2;

public final class NameAndIdsRequest extends Event2 {

  final String name;
  final long[] ids;

  public NameAndIdsRequest(String name, long[] ids) {
    this.name = name;
    this.ids = ids;
  }
}
