/*
 * Pairs an item id with an absent_in_gk flag that falls back to false when decoded JSON lacks that
 * key.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskUpdateItemAbsentInGk(
    val id: String,
    @SerialName("absent_in_gk")
    val absentInGk: Boolean = false,
)
