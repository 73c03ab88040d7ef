package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed interface TaskManagerRoute {

    @Serializable
    data object CreateTask : TaskManagerRoute {
        override fun toString(): String = "CreateTask"
    }

    // Callbacks are not serialized; after decoding they fall back to no-op defaults.
    @Serializable
    data class CreateLocalInventorySchedule(
        @Transient val onCreateResult: (String) -> Unit = {},
        @Transient val onFailure: (Throwable) -> Unit = {}
    ) : TaskManagerRoute

}
