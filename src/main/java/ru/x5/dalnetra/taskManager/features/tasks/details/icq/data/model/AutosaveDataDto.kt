/*
 * Carries a serializable record with an optional response id, a list of saved question ids, an
 * optional progress integer and an optional last-modified string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking any of these keys still decodes, yielding null or
 * an empty list for each missing one.
 */
@Serializable
data class AutosaveDataDto(
    val responseId: String? = null,
    val savedQuestionIds: List<String> = emptyList(),
    val progressPercentage: Int? = null,
    val lastModifiedAt: String? = null
)
