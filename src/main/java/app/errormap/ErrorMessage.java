/*
 * Holds an immutable error description with a priority, message text and recovery steps. It is
 * built through Builder, which the parser fills as a Factory, or restored from a Parcel.
 */
package app.errormap;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;
import app.util.StringUtils;

import app.parser.Factory;

import java.util.Locale;

public class ErrorMessage implements Parcelable {

  public static final class Builder implements Factory {

    /**
     * Defaults keep every field non-null when a tag is absent: UNKNOWN priority and empty texts.
     */
    public Priority priority = Priority.UNKNOWN;
    public String message = "";
    /**
     * Stays null until a message is set, and the parser checks it against languages to decide
     * whether a later translation replaces it.
     */
    String messageLanguage;
    public String steps = "";
    String stepsLanguage;

    @Override
    public final Object create() {
      return build();
    }

    public final ErrorMessage build() {
      return new ErrorMessage(this);
    }
  }

  // Preferred languages, best first
  static final String[] languages = {
      Locale.getDefault().getISO3Language(),
      Locale.ENGLISH.getISO3Language()
  };

  public static final ErrorMessage NONE;

  public static final Creator<ErrorMessage> CREATOR = new Creator<ErrorMessage>() {

    @Override
    public ErrorMessage createFromParcel(Parcel in) {
      return new ErrorMessage(in);
    }

    @Override
    public ErrorMessage[] newArray(int size) {
      return new ErrorMessage[size];
    }
  };

  public final String message;
  public final String steps;
  public final Priority priority;

  static {
    // NONE carries NO_ERROR with an empty message and empty steps.
    Builder b = new Builder();
    b.priority = Priority.NO_ERROR;
    NONE = new ErrorMessage(b);
  }

  ErrorMessage(Parcel in) {
    // Read order must match writeToParcel exactly: priority, message, steps.
    priority = ParcelUtils.readEnum(in, Priority.class);
    message = in.readString();
    steps = in.readString();
  }

  ErrorMessage(Builder builder) {
    priority = builder.priority;
    message = builder.message;
    steps = builder.steps;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    // PRIORITY_1 with message "Disk full" prints "PRIORITY_1: Disk full", and an empty message
    // prints only the enum name.
    StringBuilder sb = new StringBuilder(priority.toString());
    if (StringUtils.isNotEmpty(message)) {
      sb.append(": ");
      sb.append(message);
    }
    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeEnum(dest, priority);
    dest.writeString(message);
    dest.writeString(steps);
  }
}
