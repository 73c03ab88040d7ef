/*
 * Forwards each outgoing scan hardware event, in order, to the list component's handler,
 * suspending until that flow completes or is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

private class OutcomingEventsCollector(
    private val component: DefaultDCListComponent
) {

    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect {
            component.handleScanHardwareComponentOutcomingEvent(it)
        }
    }
}
