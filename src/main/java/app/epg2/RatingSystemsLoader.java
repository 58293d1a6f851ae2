/*
 * Loads the rating systems from MintEPG into an array that callers read directly; a failed call
 * leaves an empty array.
 */
package app.epg2;

import app.epg.RatingSystem2;
import app.model.ResultSummary;
import app.cookie.CookieSource;

import com.alvavia.mint.console.framework.epg.MintEPG;
import com.alvavia.mint.console.framework.epg.RatingSystemVector;

public final class RatingSystemsLoader implements CookieSource {

  RatingSystem2[] ratingSystems = new RatingSystem2[0];

  @Override
  public final void load() {
    RatingSystemVector vector = new RatingSystemVector();
    boolean success = ResultSummary.isSuccess(MintEPG.getRatingSystems(vector));
    if (!success) {
      ratingSystems = new RatingSystem2[0];
      return;
    }
    int len = (int) vector.size();
    // Filling a local array and assigning it at the end means the field only ever holds a complete
    // array, never a half-converted one.
    RatingSystem2[] ratingSystems = new RatingSystem2[len];
    for (int i = 0; i < len; i++) {
      ratingSystems[i] = new RatingSystem2(vector.get(i));
    }
    this.ratingSystems = ratingSystems;
  }
}
