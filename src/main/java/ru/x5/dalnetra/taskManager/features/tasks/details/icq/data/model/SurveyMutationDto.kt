/*
 * Carries the result of a survey response change: its identifiers, status, submission time and
 * progress.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a payload that leaves out any key still
 * decodes.
 */
@Serializable
data class SurveyMutationDto(
    val responseId: String? = null,
    val surveyId: String? = null,
    val status: String? = null,
    val submittedAt: String? = null,
    val progressPercentage: Int? = null
)
