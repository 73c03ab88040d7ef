/*
 * Serializable single chosen answer: a choice number under answer_choice, plus optional free text
 * under text_answer that defaults to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerChoiceRequest(
    @SerialName("answer_choice") val answerChoice: Int,
    @SerialName("text_answer") val textAnswer: String? = null
)
