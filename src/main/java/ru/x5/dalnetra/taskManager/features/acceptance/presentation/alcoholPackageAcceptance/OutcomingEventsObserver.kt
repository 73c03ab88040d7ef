/*
 * Subscribes the component to the outgoing events of its scan hardware component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import kotlinx.coroutines.CoroutineScope

internal class OutcomingEventsObserver(private val component: DefaultAlcoholPackageAcceptanceComponent) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends invoke for as long as the flow keeps emitting.
        component.scanHardwareComponent.outcomingEvents
            .collect(OutcomingEventCollector(component))
    }
}
