/*
 * Sends each outgoing scan hardware event to the component's handler, and suspends until the event
 * flow ends or is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

internal suspend fun DefaultPalletPositionsComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareComponentOutcomingEvent(event)
    }
}
