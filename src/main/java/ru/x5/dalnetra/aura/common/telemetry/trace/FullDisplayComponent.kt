package ru.x5.dalnetra.aura.common.telemetry.trace

/**
 * Module-internal contract with one argument-less callback, onFullDisplay.
 */
internal interface FullDisplayComponent {

    fun onFullDisplay()
}
