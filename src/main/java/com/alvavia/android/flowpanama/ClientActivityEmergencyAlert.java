/*
 * Declares no members; all behavior is inherited from EasActivity unchanged.
 */
package com.alvavia.android.flowpanama;

import app.alert.EasActivity;

public class ClientActivityEmergencyAlert extends EasActivity {

}
