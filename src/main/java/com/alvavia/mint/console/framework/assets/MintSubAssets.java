/*
 * Declares no members, so it holds no state or behavior.
 */
package com.alvavia.mint.console.framework.assets;

public class MintSubAssets {
}
