/*
 * Adds no members, so all behavior comes from MintApplication unchanged.
 */
package com.alvavia.android.flowpanama;

import app.MintApplication;

public class Application  extends MintApplication {
}
