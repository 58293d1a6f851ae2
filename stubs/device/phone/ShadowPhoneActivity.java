// Stand-in for the phone: starting an activity "if needed" from the activity on top starts it, as a
// phone does (Robolectric's own answers true but records nothing, so the phone never saw it). Listed
// in robolectric.properties: a shadow of Activity must be the same for every test in a JVM.
package phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowPhoneActivity extends ShadowActivity {

    @Implementation
    protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        realActivity.startActivityForResult(intent, requestCode, options);
        return true;
    }
}
