/*
 * Declares no members; it behaves exactly as its SplashActivity base.
 */
package com.alvavia.android.flowpanama;

import app.profile.login.SplashActivity;

public class ClientActivitySplash extends SplashActivity {

}
