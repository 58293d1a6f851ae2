/*
 * Declares no members; it behaves exactly as its LoginActivity base.
 */
package com.alvavia.android.flowpanama;

import app.profile.login.LoginActivity;

public class ClientActivityLogin extends LoginActivity {

}
