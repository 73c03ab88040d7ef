/*
 * Suspends while collecting the scan hardware's outgoing events, passing each one to its handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

private suspend fun UnaMigrationDefaultPlanogramTaskComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
}
