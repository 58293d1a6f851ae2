/*
 * Empty class declaring nothing beyond its own name.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class MintBMSEmergencyAlert {
}
