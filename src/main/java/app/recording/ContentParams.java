/*
 * Mutable holder shared by the presenter and all its controllers, carrying the program plus the
 * session, channel and details as they are loaded.
 */
package app.recording;

import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;

final class ContentParams {
  final ProgramItem program;
  RecordingItem session;
  ChannelItem channel;
  ProgramInfo details;

  ContentParams(ProgramItem program) {
    this.program = program;
  }

  /**
   * When details are already loaded, they are re-derived for the new session's range before the
   * session is stored. With no details yet, only the session is kept.
   */
  public final void setSession(RecordingItem session) {
    if (this.details != null) {
      this.details = this.details.copyWithRange(session);
    }
    this.session = session;
  }
}
