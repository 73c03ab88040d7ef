package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Используется для отправки картинок в апи
 */
@Serializable
internal class SendPhotosRequest<ExtraData>(
    val type: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("store_sap_id")
    val storeSapId: String?,
    @SerialName("extra_data")
    val extraData: ExtraData?,
    val photo: List<PhotoRequest>,
)
