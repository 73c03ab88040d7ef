package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats this interface polymorphically, so implementations need registering
 * in a SerializersModule.
 */
@Serializable
interface TaskManagerRoute {

    // Carries a nullable position id and a flag saying whether the position has been removed.
    @Deprecated("")
    @Serializable
    data class WriteOffToExpirationData(
        val positionId: Long?,
        val positionHasBeenRemoved: Boolean,
    )
}
