/*
 * Describes one answer option of a poll question, decoded from JSON by kotlinx.serialization with
 * snake_case keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON omits is_text or text_answer, they decode as false and null.
 */
@Serializable
class AnswerChoiceResponse(
    val id: Int,
    val title: String,
    val type: String,
    @SerialName("is_text")
    val isText: Boolean = false,
    @SerialName("text_answer")
    val textAnswer: String? = null
)
