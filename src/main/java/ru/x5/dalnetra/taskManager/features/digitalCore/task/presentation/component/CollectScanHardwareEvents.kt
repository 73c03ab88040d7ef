/*
 * Suspends while passing each outgoing scan hardware event, in order, to the screen component's
 * handler.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

private suspend fun DefaultDigitalCoreTaskScreenComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareComponentOutcomingEvent(event)
    }
}
