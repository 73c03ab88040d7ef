/*
 * Serializable survey mutation reply; absent data or message decode as null, and absent errors
 * decode as an empty list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyMutationResponse(
  val data: SurveyMutationDto? = null,
  val message: String? = null,
  override val errors: List<ApiError> = emptyList(),
) : IcqResponseEnvelope
