/*
 * Translates a tasks-list navigation route into the matching UI configuration. Admin keeps its
 * flags and gets a create-button type derived from two route booleans, Archived keeps only the
 * info-center flag, and Employee maps to a single object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiConfig
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

object TasksListUiConfigTypeFromRouteMapper {

    operator fun invoke(config: TaskManagerRoute.TasksList): TasksListUiConfig {
        return when (config) {
            is TaskManagerRoute.TasksList.Admin -> TasksListUiConfig.Admin(
                openAdminTasks = config.openAdminTasks,
                typeCreateTaskButton = TypeCreateButton.getTypeCreateTask(
                    createTaskDefault = config.withCreateTaskButton,
                    createTaskDigitalCore = config.withCreateTaskButtonDigitalCore
                ),
                infoCenter = config.infoCenter
            )
            is TaskManagerRoute.TasksList.Archived -> TasksListUiConfig.Archived(
                infoCenter = config.infoCenter
            )
            // No is check is needed because Employee is a singleton route. The when has no else,
            // so any new route subtype must be handled before this compiles.
            TaskManagerRoute.TasksList.Employee -> TasksListUiConfig.Employee
        }

    }
}
