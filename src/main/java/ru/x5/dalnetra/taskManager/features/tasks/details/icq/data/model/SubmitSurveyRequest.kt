/*
 * Request body carrying a survey response id, with confirmation defaulting to true.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SubmitSurveyRequest(
    val responseId: String,
    val confirmation: Boolean = true,
)
