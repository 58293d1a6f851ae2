/*
 * Callback with one method for accepting and one for declining.
 */
package app.main;

interface MenuCallback {

    void onAccept();

    void onDecline();
}
