/*
 * Request body for sending photos; kotlinx.serialization maps the camelCase fields to snake_case
 * JSON keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generic ExtraData lets each caller supply its own serializable payload; both it and
 * storeSapId may be null.
 */
@Serializable
class SendPhotosRequest<ExtraData>(
    val type: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("store_sap_id")
    val storeSapId: String?,
    @SerialName("extra_data")
    val extraData: ExtraData?,
    val photo: List<PhotoRequest>
)
