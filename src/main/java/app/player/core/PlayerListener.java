/*
 * An empty interface that declares no methods.
 */
package app.player.core;

interface PlayerListener {
}
