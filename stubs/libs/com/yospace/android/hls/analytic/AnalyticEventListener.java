// Stand-in for the Yospace SDK (com.yospace, not served): told when ad breaks and adverts start and end.
package com.yospace.android.hls.analytic;

public interface AnalyticEventListener {
    void onAdvertBreakStart(String breakId);

    void onAdvertBreakEnd(String breakId);

    void onAdvertStart(String advertId, int durationMs);

    void onAdvertEnd(String advertId);
}
