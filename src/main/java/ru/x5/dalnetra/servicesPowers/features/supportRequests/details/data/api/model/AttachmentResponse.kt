/*
 * Deserializable attachment record: a numeric id, a file name and a solution flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponse(
    val id: Long,
    val fileName: String,
    val isSolution: Boolean
)
