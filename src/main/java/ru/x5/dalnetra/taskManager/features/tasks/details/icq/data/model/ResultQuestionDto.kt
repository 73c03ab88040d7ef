/*
 * Describes one question and its optional answer, reading the questionId, title and type keys into
 * renamed properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and text must be present when decoding; isRequired defaults to false.
 */
@Serializable
data class ResultQuestionDto(
    @SerialName("questionId")
    val id: String,
    @SerialName("title")
    val text: String,
    val description: String? = null,
    @SerialName("type")
    val inputType: String? = null,
    val isRequired: Boolean = false,
    val answer: ResultAnswerDto? = null
)
