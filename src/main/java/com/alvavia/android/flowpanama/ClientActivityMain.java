/*
 * Declares no members; every behavior is inherited from MainActivity unchanged.
 */
package com.alvavia.android.flowpanama;

import app.main.MainActivity;

public class ClientActivityMain extends MainActivity {

}
