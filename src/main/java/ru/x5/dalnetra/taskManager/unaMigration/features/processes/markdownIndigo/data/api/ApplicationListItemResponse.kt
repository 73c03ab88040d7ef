package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One application of the list; createdAt stays raw text, extId may be null.
 */
@Serializable
class ApplicationListItemResponse(
    val id: Int,
    @SerialName("created_at") val createdAt: String,
    val status: Int,
    @SerialName("ext_id") val extId: Int?
)
