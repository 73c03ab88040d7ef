/*
 * Deserialized form of a poll question, including its answer choices, the answers already given,
 * attachments and the texts describing the low and high ends of the grade scale.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class QuestionResponse(
    val id: Int,
    val title: String,
    @SerialName("question_type")
    val questionType: String,
    @SerialName("answer_choices")
    val answerChoices: List<AnswerChoiceResponse>,
    @SerialName("answers")
    val answered: List<AnswerResponse>,
    val attachments: List<AttachmentResponse>,
    @SerialName("grade_low_description")
    val gradeLowDescription: String,
    @SerialName("grade_high_description")
    val gradeHighDescription: String,
)
