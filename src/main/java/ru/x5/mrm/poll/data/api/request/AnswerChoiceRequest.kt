/*
 * Serializable answer item: a choice number sent as answer_choice, plus optional free text, null
 * by default, as text_answer.
 */
package ru.x5.mrm.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerChoiceRequest(
    @SerialName("answer_choice")
    val answerChoice: Int,
    @SerialName("text_answer")
    val textAnswer: String? = null,
)
