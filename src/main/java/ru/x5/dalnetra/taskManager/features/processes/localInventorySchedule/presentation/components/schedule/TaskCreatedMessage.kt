/*
 * Shows a success snackbar for a created task; with a task id it adds a button routing to that
 * task, passing a lambda that refreshes the selected day.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.Res
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__go_task
import evmebex.features.processes.localinventoryschedule.presentation.generated.resources.features_local_inventory_schedule__task_created

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties

internal class TaskCreatedMessage(
    private val taskId: String?,
    private val component: DefaultLocalInventoryScheduleComponent,
) {
    suspend fun show() {
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                message = getString(Res.string.features_local_inventory_schedule__task_created),
                buttons = taskId?.let {
                    listOf(
                        SnackbarProperties.Button(getString(Res.string.features_local_inventory_schedule__go_task)) {
                            component.route(
                                LocalInventoryScheduleComponent.Route.Task(it) {
                                    // State is read when the lambda runs, not when the snackbar is
                                    // built, so the day selected at that moment is refreshed; the
                                    // cast throws if state holds a different type.
                                    component.refreshSchedule((component.state.value as LocalInventoryScheduleComponent.State).selectedDay)
                                }
                            )
                        }
                    )
                } ?: emptyList()
            )
        )
    }
}
