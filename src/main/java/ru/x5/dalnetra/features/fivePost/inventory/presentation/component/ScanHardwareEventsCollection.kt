/*
 * Forwards every scan hardware event to handleScanHardwareOutcomingEvent, suspending while the
 * flow emits.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

internal suspend fun DefaultInventoryComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareOutcomingEvent(event)
    }
}
