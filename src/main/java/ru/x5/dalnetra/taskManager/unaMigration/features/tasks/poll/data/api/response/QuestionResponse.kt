/*
 * Decodes one poll question from JSON with kotlinx.serialization, mapping snake_case keys to
 * Kotlin property names and nesting choice, answer and attachment response types.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "answers" fills the answered property. No field has a default, so decoding fails if
 * the JSON object lacks any of these keys.
 */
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
