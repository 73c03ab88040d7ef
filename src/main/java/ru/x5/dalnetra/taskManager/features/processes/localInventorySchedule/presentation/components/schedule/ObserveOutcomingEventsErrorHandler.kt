/*
 * Passes any throwable it is given straight to the component's handleErrors, suspending until that
 * returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

internal class ObserveOutcomingEventsErrorHandler(
    private val component: DefaultLocalInventoryScheduleComponent,
) {
    suspend fun handle(e: Throwable) {
        component.handleErrors(e)
    }
}
