/*
 * Holds one answer option; a missing hasCustomResult or nextQuestionId field decodes as false or
 * null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionDto(
    val id: String,
    val text: String,
    val hasCustomResult: Boolean = false,
    val nextQuestionId: String? = null,
)
