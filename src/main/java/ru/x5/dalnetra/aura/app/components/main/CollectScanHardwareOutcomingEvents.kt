/*
 * Passes each scan hardware event to its handler; any handler exception ends collection.
 */
package ru.x5.dalnetra.aura.app.components.main

internal suspend fun DefaultMainComponent.collectScanHardwareOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
}
