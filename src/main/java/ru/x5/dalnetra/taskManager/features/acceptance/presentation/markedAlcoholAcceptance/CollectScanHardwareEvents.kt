/*
 * Suspends while passing each scanner hardware event, in order, to the component's handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

suspend fun DefaultMarkedAlcoholAcceptanceComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
}
