/*
 * Interface with a single callback, onFullDisplay, for a component to implement.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

interface FullDisplayComponent {

    fun onFullDisplay()
}
