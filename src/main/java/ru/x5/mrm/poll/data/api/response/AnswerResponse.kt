/*
 * Pairs a chosen answer_choice id with optional text; textAnswer is mutable and defaults to null.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnswerResponse(
    @SerialName("answer_choice") val answerChoice: Int,
    @SerialName("text_answer") var textAnswer: String? = null
)
