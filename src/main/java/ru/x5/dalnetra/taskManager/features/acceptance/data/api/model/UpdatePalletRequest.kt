/*
 * Serializable pallet update identified by id. The JSON keys confirmed and receivedWeight map to
 * renamed properties, and the three nullable fields have no defaults, so callers must pass them.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatePalletRequest(
    val id: Long,
    @SerialName("confirmed")
    val isConfirmed: Boolean,
    val hasDifference: Boolean?,
    val violationTypeName: String?,
    @SerialName("receivedWeight")
    val actualWeight: Float?
)
