/*
 * Holds a survey-result reply whose payload may be absent and whose error list defaults to empty.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyResultResponse(
    val data: SurveyResultDto? = null,
    override val errors: List<ApiError> = emptyList()
) : IcqResponseEnvelope
