/*
 * Deserializes a pallet summary, renaming JSON positionsCount to count and entrustedFlag to
 * isEntrusted.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, instances compare by value across all four fields.
 */
@Serializable
data class UnaMigrationPalletWithCountPositionResponse(
    val id: Long,
    @SerialName("positionsCount")
    val count: Int,
    val palletNumber: String,
    @SerialName("entrustedFlag")
    val isEntrusted: Boolean,
)
