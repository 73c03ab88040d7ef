/*
 * Decodes one answer option from JSON; when is_text or text_answer are missing they default to
 * false and null.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerChoiceResponse(
    val id: Int,
    val title: String,
    val type: String,
    @SerialName("is_text") val isText: Boolean = false,
    @SerialName("text_answer") val textAnswer: String? = null,
)
