/*
 * Groups detail actions; each ordinal is the button slot that its category occupies.
 */
package app.contentdetails;

public enum ActionCategory {
    EPISODES, RECORDING, FAVORITE, FAVORITE_SERIES, PLAY, PURCHASE, PREVIEW, REMOTE;
}
