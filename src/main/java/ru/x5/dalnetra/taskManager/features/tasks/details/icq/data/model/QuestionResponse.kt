package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Ответ, содержащий вопрос.
 */
@Serializable
data class QuestionResponse(
    val data: QuestionDto? = null,
    override val errors: List<ApiError> = emptyList()
) : IcqResponseEnvelope
