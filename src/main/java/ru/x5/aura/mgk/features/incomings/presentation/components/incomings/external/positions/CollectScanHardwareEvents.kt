/*
 * Feeds scanner hardware events, in arrival order, to onScanHardwareEvent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

internal suspend fun DefaultExternalIncomingsPositionsComponent.collectScanHardwareEvents() {
    // Suspends until the flow ends or the coroutine is cancelled.
    scanHardwareComponent.outcomingEvents.collect { event ->
        onScanHardwareEvent(event)
    }
}
