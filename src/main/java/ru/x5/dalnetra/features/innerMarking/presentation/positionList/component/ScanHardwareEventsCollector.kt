/*
 * Passes each event from the scan hardware component's outcomingEvents to the component's
 * onScanHardwareEvent, suspending until the collection ends or is cancelled.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import kotlinx.coroutines.CoroutineScope

internal class ScanHardwareEventsCollector(
    private val component: DefaultInnerMarkingPositionComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        component.scanHardwareComponent.outcomingEvents.collect {
            component.onScanHardwareEvent(it)
        }
    }
}
