/*
 * Computes the guide's time range in epoch milliseconds from an EPG configuration. Absolute
 * earliest and latest times from the configuration are used when positive. Otherwise the range is
 * built from now and a day count, with defaults of 2 days back and 3 days forward. catchUpWindow
 * is a length in milliseconds taken from a system property, or else the time elapsed since
 * startTime.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.epg.EPGConfiguration;

import system.ApplicationInfo;
import system.SystemPropertyData;

public final class EpgWindow implements Parcelable {

  public static final Parcelable.Creator<EpgWindow> CREATOR = new Parcelable.Creator<EpgWindow>() {

    public EpgWindow createFromParcel(Parcel source) {
      return new EpgWindow(source);
    }

    public EpgWindow[] newArray(int size) {
      return new EpgWindow[size];
    }
  };

  private static long elapsedSince(long start) {
    long elapsed = System.currentTimeMillis() - start;
    // Clamps to 0 when start lies in the future.
    return elapsed < 0L ? 0L : elapsed;
  }

  // Uses the configured catch-up limit in days, else the time since the EPG start
  private static long lookbackFromConfig(ApplicationInfo applicationInfo, long start) {
    if (applicationInfo == null) return elapsedSince(start);
    SystemPropertyData property = applicationInfo.getSystemProperty("com.alvavia.mint.videos.catchuptv.limit.days");
    String limit = property == null ? null : property.value;
    // Falls back to the time since start when the property or its value is missing.
    if (limit == null) return elapsedSince(start);
    int days;
    try {
      days = Integer.parseInt(limit);
    }
    catch (NumberFormatException e) {
      return elapsedSince(start);
    }
    // For example, a limit of "3" gives 259,200,000 ms. Multiplying by a long literal keeps the
    // product in long arithmetic.
    return days * 86400000L;
  }

  public final long startTime;
  public final long endTime;
  public final long catchUpWindow;

  /**
   * Empty window with every value set to 0.
   */
  public EpgWindow() {
    startTime = endTime = catchUpWindow = 0L;
  }

  public EpgWindow(EPGConfiguration configuration, ApplicationInfo applicationInfo) {
    int daysForward;
    int daysBackward = (int) configuration.getNumberOfDaysBackward();
    // Non-positive configured days are worked out from the earliest time instead. Integer division
    // truncates, so an earliest time 36 hours ago gives 1 day.
    if (daysBackward <= 0) {
      long earliest = configuration.getEarliestAvailableTime().longValue() * 1000L;
      if (earliest <= 0L) {
        daysBackward = 2;
      }
      else {
        long elapsed = System.currentTimeMillis() - earliest;
        daysBackward = elapsed <= 0L ? 2 : (int) (elapsed / 86400000L);
      }
    }
    int configuredForward = (int) configuration.getNumberOfDaysForward();
    if (configuredForward <= 0) {
      long latest = configuration.getLatestAvailableTime().longValue() * 1000L;
      // When there is no latest time, or it is already past, the forward span is 3 days. A latest
      // time 80 hours ahead gives 3 days.
      if (latest <= 0L) {
        daysForward = 3;
      }
      else {
        long remaining = latest - System.currentTimeMillis();
        daysForward = remaining <= 0L ? 3 : (int) (remaining / 86400000L);
      }
    }
    else {
      daysForward = configuredForward;
    }
    long earliestSeconds = configuration.getEarliestAvailableTime().longValue();
    // Uses the absolute earliest time when positive, else now minus the back days. For example, 2
    // days gives now minus 172,800,000 ms.
    startTime = earliestSeconds > 0L ? earliestSeconds * 1000L : System.currentTimeMillis() - daysBackward * 86400000L;
    long latestSeconds = configuration.getLatestAvailableTime().longValue();
    endTime = latestSeconds > 0L ? latestSeconds * 1000L : System.currentTimeMillis() + daysForward * 86400000L;
    // Computed last because its fallback measures from startTime.
    catchUpWindow = lookbackFromConfig(applicationInfo, startTime);
  }

  private EpgWindow(Parcel p) {
    startTime = p.readLong();
    endTime = p.readLong();
    catchUpWindow = p.readLong();
  }

  public int describeContents() { return 0; }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startTime);
    dest.writeLong(endTime);
    dest.writeLong(catchUpWindow);
  }
}
