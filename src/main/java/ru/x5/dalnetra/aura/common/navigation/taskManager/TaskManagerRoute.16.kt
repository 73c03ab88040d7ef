package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

@Serializable
sealed interface TaskManagerRoute {
    @Serializable
    sealed class TasksList : TaskManagerRoute {
        /**
         * Only here may infoCenter be omitted; it defaults to null.
         */
        @Serializable
        data class Admin(
            val openAdminTasks: Boolean,
            val withCreateTaskButton: Boolean,
            val withCreateTaskButtonDigitalCore: Boolean,
            val infoCenter: Boolean? = null
        ) : TasksList()

        @Serializable
        data class Archived(val infoCenter: Boolean?) : TasksList()

        @Serializable
        data object Employee : TasksList()
    }
}
