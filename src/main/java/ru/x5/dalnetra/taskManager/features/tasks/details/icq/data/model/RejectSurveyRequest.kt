package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/** The body of a survey's rejection: the chosen reason and the employee's own text. */
@Serializable
data class RejectSurveyRequest(
    val reasonId: String?,
    val reasonText: String?,
)
