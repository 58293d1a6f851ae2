/*
 * Carries one recording id in a package-visible final field.
 */
package recordings;

import app.config.Event2;

public final class IdRequest extends Event2 {

  final long recordingId;

  public IdRequest(long recordingId) {
    this.recordingId = recordingId;
  }
}
