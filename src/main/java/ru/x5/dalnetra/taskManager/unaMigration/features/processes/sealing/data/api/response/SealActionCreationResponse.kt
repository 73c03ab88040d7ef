/*
 * Holds the server's reply to creating a seal action, decoded by kotlinx.serialization from
 * snake_case JSON keys into these properties.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accompanyingSheetNumber accepts JSON null; createdAt stays an undecoded string.
 */
@Deprecated("")
@Serializable
class SealActionCreationResponse(
    @SerialName("id") val id: String,
    @SerialName("accompanying_sheet") val accompanyingSheetNumber: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("seals") val seals: List<CreatedSealResponse>,
    @SerialName("action_type") val actionType: String,
)
