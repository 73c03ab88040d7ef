/*
 * Serializable answer to one question, pairing the question number with its list of chosen answers
 * under answer_choices.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerSubmitRequest(
    val question: Int,
    @SerialName("answer_choices") val answerChoices: List<AnswerChoiceRequest>
)
