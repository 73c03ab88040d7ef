/*
 * Forwards each outgoing scan hardware event to the status component.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

internal suspend fun collectScanHardwareEvents(component: DefaultStatusComponent) {
    // Suspends until the flow completes or the coroutine is cancelled.
    component.scanHardwareComponent.outcomingEvents.collect { component.handleScanHardwareOutcomingEvent(it) }
}
