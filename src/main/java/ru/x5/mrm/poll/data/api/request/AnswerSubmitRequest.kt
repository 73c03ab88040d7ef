/*
 * Serializable submission body pairing one question number with its list of answer choices, sent
 * under answer_choices.
 */
package ru.x5.mrm.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerSubmitRequest(
    val question: Int,
    @SerialName("answer_choices")
    val answerChoices: List<AnswerChoiceRequest>
)
