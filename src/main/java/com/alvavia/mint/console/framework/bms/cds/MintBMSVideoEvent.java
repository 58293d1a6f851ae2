/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.alvavia.mint.console.framework.bms.cds;

public class MintBMSVideoEvent {

}
