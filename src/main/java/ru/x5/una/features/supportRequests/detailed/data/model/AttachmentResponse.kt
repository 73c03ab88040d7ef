package ru.x5.una.features.supportRequests.detailed.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable attachment entry: numeric id, file name, and whether it is marked as solution.
 */
@Serializable
data class AttachmentResponse(
    val id: Long,
    val fileName: String,
    val isSolution: Boolean
)
