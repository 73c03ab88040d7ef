/*
 * Models a question payload for kotlinx.serialization, taking the JSON keys questionId and title
 * into the properties id and text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only responseId, questionId and title must be present in the JSON; any other missing key takes
 * its default, so options becomes an empty list, isRequired false, progressPercentage zero, and
 * the rest null.
 */
@Serializable
data class StartSurveyDto(
    val responseId: String,
    @SerialName("questionId")
    val id: String,
    @SerialName("title")
    val text: String,
    val description: String? = null,
    val type: String? = null,
    val isRequired: Boolean = false,
    val progressPercentage: Int = 0,
    val minValue: Int? = null,
    val maxValue: Int? = null,
    val numericSettings: NumericSettingsDto? = null,
    val photoCount: Int? = null,
    val options: List<OptionDto> = emptyList(),
    val answer: AnswerDto? = null,
    val photoUpload: PhotoUploadDto? = null,
    val navigation: QuestionNavigationDto? = null
)
