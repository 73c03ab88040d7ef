/*
 * Forwards each outgoing event of the scan hardware component to the component's handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

internal suspend fun DefaultMarkdownIndigoCreateApplicationComponent.collectScanHardwareComponentEvents() {
    // Events are handled one at a time in order, and the call suspends for as long as the flow
    // keeps emitting.
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareComponentOutcomingEvent(event)
    }
}
