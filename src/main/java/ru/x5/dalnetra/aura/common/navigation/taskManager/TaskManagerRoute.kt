package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface TaskManagerRoute {

    @Serializable
    data object ActsDisagreement : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object Acceptance : TaskManagerRoute

    @Serializable
    data class BakeryPhotoTask(
        val taskId: String,
        val priority: String,
        val department: String,
        @Transient val onTaskFinished: (taskId: String) -> Unit = {},
        @Transient val onTaskReject: (taskId: String) -> Unit = {},
    ) : TaskManagerRoute

}
