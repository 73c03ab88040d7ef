/*
 * Serializable autosave reply that exposes its error list through the shared response envelope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Because both fields have defaults, a reply that omits data or errors still decodes, as null data
 * or an empty list.
 */
@Serializable
data class AutosaveResponse(
    val data: AutosaveDataDto? = null,
    override val errors: List<ApiError> = emptyList(),
) : IcqResponseEnvelope
