/*
 * Base for the controllers that each own part of the program details screen, holding the activity
 * and the ContentParams shared with the presenter. The presenter drives the lifecycle: activate on
 * resume, refresh on content change, deactivate on pause and release on finish. deactivate and
 * release do nothing unless overridden.
 */
package app.recording;

import android.app.Activity;

import app.details.BaseDetailsHelper;
import app.details.ContentDetailsView;

abstract class ContentController extends BaseDetailsHelper {

  protected final Activity activity;
  protected final ContentParams params;

  ContentController(
    ContentDetailsView viewInterface,
    Activity activity,
    ContentParams params
  )
  {
    super(activity, viewInterface);
    this.activity = activity;
    this.params = params;
  }

  abstract void activate();

  void deactivate() {

  }

  abstract void refresh();

  void release() {

  }
}
