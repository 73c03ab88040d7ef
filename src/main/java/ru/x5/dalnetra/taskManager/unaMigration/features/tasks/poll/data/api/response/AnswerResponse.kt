/*
 * Carries the id of a chosen answer option plus optional free text, under snake_case JSON keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerResponse(
    @SerialName("answer_choice")
    val answerChoice: Int,
    @SerialName("text_answer")
    var textAnswer: String? = null
)
