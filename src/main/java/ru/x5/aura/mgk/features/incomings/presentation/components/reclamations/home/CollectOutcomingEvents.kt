/*
 * Feeds every scan hardware outcoming event to the component, suspending until the flow completes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

internal suspend fun DefaultReclamationsHomeComponent.collectOutcomingEvents() {
    val collector = OutcomingEventCollector(this)
    scanHardwareComponent.outcomingEvents.collect(collector)
}
