/*
 * Sends each scan-hardware outgoing event to handleScanHardwareOutcomingEvent and suspends while
 * that flow is being collected.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

internal suspend fun DefaultReceiveBagsComponent.observeScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareOutcomingEvent)
}
