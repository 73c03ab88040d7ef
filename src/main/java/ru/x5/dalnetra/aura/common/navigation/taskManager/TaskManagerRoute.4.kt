package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Sealed, so every route subtype is serializable without registering them.
 */
@Serializable
sealed interface TaskManagerRoute {

    @Deprecated(message = "")
    @Serializable
    data object ExpirationCalculator : TaskManagerRoute

    /**
     * A route decoded without autoStartSearch gets false, so encodings lacking that field still
     * decode.
     */
    @Serializable
    data class DigitalCoreTask(val autoStartSearch: Boolean = false) : TaskManagerRoute

    /**
     * The callback is not serialized; a decoded route gets a no-op callback.
     */
    @Serializable
    data class CreateTrigger(@Transient val callback: (taskId: String) -> Unit = {}) :
        TaskManagerRoute

    @Deprecated(message = "")
    @Serializable
    data class EquipmentShopTask(val taskId: String) : TaskManagerRoute

    companion object
}
