/*
 * Holds one answer in serializable form, with null or empty defaults for any missing field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only selectedOptions is renamed, to the key selected_options.
 */
@Serializable
data class AnswerDto(
    val customValue: String? = null,
    @SerialName("selected_options") val selectedOptions: List<String> = emptyList(),
    val photoUrls: List<String> = emptyList()
)
