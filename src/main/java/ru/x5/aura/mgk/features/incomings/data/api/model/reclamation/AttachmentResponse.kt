/*
 * An attachment record linked to a reclamation by reclamationId; only filename may be missing from
 * the input, and it then decodes as null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponse(
    val id: Long,
    val reclamationId: Long,
    val attachmentTypeCode: String,
    val filename: String? = null,
    val size: Long
)
