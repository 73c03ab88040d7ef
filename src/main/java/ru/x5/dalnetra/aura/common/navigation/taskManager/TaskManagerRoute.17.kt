package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface TaskManagerRoute {

    /**
     * onTaskFinished is not serialized, so a decoded route gets the empty default and never calls
     * the original lambda.
     */
    @Serializable
    data class TopTask(
        val taskId: String,
        @Transient val onTaskFinished: () -> Unit = {}
    ) : TaskManagerRoute

    @Serializable
    @Deprecated("")
    data object WriteOff : TaskManagerRoute

    /**
     * callback is likewise not serialized; a decoded route gets a no-op.
     */
    @Serializable
    @Deprecated("")
    data class WriteOffExpirationDates(
        val payload: ExpirationDatesWriteOff,
        @Transient val callback: (WriteOffToExpirationData) -> Unit = {},
    ) : TaskManagerRoute
}
