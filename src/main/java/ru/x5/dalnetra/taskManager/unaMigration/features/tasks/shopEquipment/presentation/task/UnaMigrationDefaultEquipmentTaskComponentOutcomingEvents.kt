/*
 * Forwards each event from the scan hardware component's outgoing stream to its handler,
 * suspending while collecting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

suspend fun UnaMigrationDefaultEquipmentTaskComponent.collectScanHardwareComponentOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect {
        handleScanHardwareComponentOutcomingEvent(it)
    }
}
