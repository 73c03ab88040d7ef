/*
 * Carries one survey entry of a list, decoded with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Only surveyId and title are required; absent counts decode as zero, and other absent fields as
 * null.
 */
@Serializable
data class SurveyListItemDto(
    val surveyId: String,
    val title: String,
    val status: String? = null,
    val endDate: String? = null,
    val executor: ExecutorDto? = null,
    val attachmentsCount: Int = 0,
    val progressPercentage: Int = 0,
    val currentQuestionId: String? = null,
)
