/*
 * Routes each scan hardware outcoming event into the component's handler until the flow ends.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

internal suspend fun DefaultAlcoholAcceptanceComponent.collectOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(this))
}
