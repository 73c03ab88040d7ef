/*
 * Suspends while it collects scan hardware events and passes each one to the component's handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

internal suspend fun DefaultMarkdownDeleteScanDeleteComponent.collectOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
}
