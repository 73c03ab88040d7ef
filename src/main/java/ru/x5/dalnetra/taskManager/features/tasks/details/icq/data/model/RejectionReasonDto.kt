package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * A reason the survey may be rejected with, as the survey lists them; the mapper turns it into a
 * [ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.RejectionReason].
 */
@Serializable
data class RejectionReasonDto(
    val id: String,
    val code: String? = null,
    val name: String,
    val sortOrder: Int = 0,
    val isActive: Boolean = true,
)
