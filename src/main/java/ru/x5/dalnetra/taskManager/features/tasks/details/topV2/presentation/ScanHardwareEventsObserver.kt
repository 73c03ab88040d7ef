/*
 * Passes every outgoing scan-hardware event of the component to the component's handler. It
 * suspends for as long as that event flow is collected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.CoroutineScope

internal class ScanHardwareEventsObserver(private val component: DefaultTopTaskV2Component) {
    suspend operator fun invoke(scope: CoroutineScope) {
        component.scanHardwareComponent.outcomingEvents
            .collect(ScanHardwareOutcomingEventCollector(component))
    }
}
