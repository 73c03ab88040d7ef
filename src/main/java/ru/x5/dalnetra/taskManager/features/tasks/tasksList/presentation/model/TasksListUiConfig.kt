/*
 * Models the task list screen's mode as one of three serializable variants: an admin variant with
 * flags and a create-button type, a single employee object, or an archived variant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

@Serializable
sealed class TasksListUiConfig {
    @Serializable
    data class Admin(
        val openAdminTasks: Boolean,
        val typeCreateTaskButton: TypeCreateButton,
        val infoCenter: Boolean? = null
    ) : TasksListUiConfig()

    @Serializable
    data object Employee : TasksListUiConfig()

    /**
     * infoCenter defaults to null here and in Admin, so callers may leave it out.
     */
    @Serializable
    data class Archived(val infoCenter: Boolean? = null) : TasksListUiConfig()
}
