/*
 * Captures a throwable at construction and forwards it to the component's handleErrors only when
 * handle runs; calling handle twice reports it twice.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

internal class RouteToCreateByCategoryErrorHandler(
    private val component: DefaultLocalInventoryScheduleComponent,
    private val throwable: Throwable,
) {
    suspend fun handle() {
        component.handleErrors(throwable)
    }
}
