/*
 * Serializable rejection reason whose name, text and rejection time all default to null when
 * missing from the payload.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResultRejectionReasonDto(
    val name: String? = null,
    val text: String? = null,
    val rejectedAt: String? = null
)
