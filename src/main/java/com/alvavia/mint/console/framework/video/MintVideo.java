/*
 * Static entry points to native video routines. Each forwards its arguments to MintVideoJNI and
 * wraps the returned pointer in a Result or ImageRequest marked as owning it, so the caller's
 * wrapper is responsible for releasing it.
 */
package com.alvavia.mint.console.framework.video;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.result.Result;

public class MintVideo {
  public static Result clearVideoCache() {
    return new Result(MintVideoJNI.clearVideoCache(), true);
  }
  
  public static Result getVideoSamId(String[] license) {
    return new Result(MintVideoJNI.getVideoSamId(license), true);
  }
  
  public static ImageRequest makeImageRequestForGenre(java.math.BigInteger id, String name, long width, long height) {
    return new ImageRequest(MintVideoJNI.makeImageRequestForGenre(id, name, width, height), true);
  }
  
  public static ImageRequest makeImageRequestForPerson(java.math.BigInteger id, String type, long width, long height) {
    return new ImageRequest(MintVideoJNI.makeImageRequestForPerson(id, type, width, height), true);
  }
  
}
