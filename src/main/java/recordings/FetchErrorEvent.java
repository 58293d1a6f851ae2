/*
 * Bus event carrying the result summary of a failed recordings fetch.
 */
package recordings;

import app.config.Event2;
import app.model.ResultSummary;

public final class FetchErrorEvent extends Event2 {
    final ResultSummary source;

    public FetchErrorEvent(ResultSummary source) {
        this.source = source;
    }
}
