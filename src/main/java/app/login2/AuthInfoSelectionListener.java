/*
 * Callback that receives the AuthProfile picked by a profile lookup task.
 */
package app.login2;

import app.login.AuthProfile;

public interface AuthInfoSelectionListener {
    void onAuthInfoSelected(AuthProfile authProfile);
}
