/*
 * Serializable survey reply: absent data decodes as null, absent errors as empty.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyResponse(
  val data: SurveyDto? = null,
  override val errors: List<ApiError> = emptyList(),
) : IcqResponseEnvelope
