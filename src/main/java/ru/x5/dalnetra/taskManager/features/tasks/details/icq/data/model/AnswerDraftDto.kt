package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

/**
 * Формат черновика ответа, отдельный от [AnswerDto].
 */
@Serializable
data class AnswerDraftDto(
    val customValue: String? = null,
    val selectedOptions: List<String> = emptyList(),
    val photoUrls: List<String> = emptyList()
)
