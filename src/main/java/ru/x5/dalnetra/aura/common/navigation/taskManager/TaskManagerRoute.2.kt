package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface TaskManagerRoute {
    @Serializable
    data class BakeryTask(
        val taskId: String,
        val isArchived: Boolean,
        @Transient
        val onTaskInvalidated: (String) -> Unit = {},
        @Transient
        val onTaskCompleted: () -> Unit = {},
    ) : TaskManagerRoute

    @Serializable
    data class COTask(
        val taskId: String,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object CommonScanner : TaskManagerRoute
}
