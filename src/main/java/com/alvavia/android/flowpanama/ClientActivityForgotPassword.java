/*
 * Declares no members; it behaves exactly as ForgotPasswordActivity does.
 */
package com.alvavia.android.flowpanama;

import app.profile.login.ForgotPasswordActivity;

public class ClientActivityForgotPassword extends ForgotPasswordActivity {

}
