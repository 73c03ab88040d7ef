/*
 * Forwards each scan hardware event to its handler, suspending while the flow is collected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

internal suspend fun DefaultCOTaskComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
}
