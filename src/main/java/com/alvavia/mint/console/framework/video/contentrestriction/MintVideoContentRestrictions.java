/*
 * An empty class whose constructor does nothing; it holds no state.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class MintVideoContentRestrictions {

    public MintVideoContentRestrictions() {

    }
}
