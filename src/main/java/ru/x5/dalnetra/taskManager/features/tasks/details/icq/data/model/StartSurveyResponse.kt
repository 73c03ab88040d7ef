/*
 * Holds a start-survey reply; data is null and errors is empty when the payload omits them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StartSurveyResponse(
    val data: StartSurveyDto? = null,
    override val errors: List<ApiError> = emptyList(),
) : IcqResponseEnvelope
