/*
 * Passes each scan hardware event, in the order it is emitted, to the list component's handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private suspend fun DefaultWriteOffListComponent.collectScanHardwareEvents() {
    // collect suspends the calling coroutine until the flow ends or the coroutine is cancelled.
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareComponentOutcomingEvent(event)
    }
}
