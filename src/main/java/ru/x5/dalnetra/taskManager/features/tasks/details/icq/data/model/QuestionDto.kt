package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data Transfer Object для вопроса (ICQ DTO)
 */
@Serializable
data class QuestionDto(
    @SerialName("id") val questionId: String,

    @SerialName("title") val text: String,

    val description: String? = null,

    @SerialName("type") val inputType: String? = null,

    val isRequired: Boolean = false,

    val progressPercentage: Int = 0,

    val minValue: Int? = null,
    val maxValue: Int? = null,
    val numericSettings: NumericSettingsDto? = null,

    val photoCount: Int? = null,
    val options: List<OptionDto> = emptyList(),
    val answer: AnswerDto? = null,
    val photoUpload: PhotoUploadDto? = null,

    val navigation: QuestionNavigationDto? = null,
)
