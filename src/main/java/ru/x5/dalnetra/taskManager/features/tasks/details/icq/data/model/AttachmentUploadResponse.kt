/*
 * Decodes an attachment upload reply into optional attachment data plus the envelope's error list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a reply missing either key still decodes.
 */
@Serializable
data class AttachmentUploadResponse(
    val data: AttachmentUploadDto? = null,
    override val errors: List<ApiError> = emptyList(),
) : IcqResponseEnvelope
