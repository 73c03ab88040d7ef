package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Результат автосохранения ответов ICQ.
 */
data class AutosaveResult(
    val progressPercentage: Int?,
    val savedQuestionIds: List<String>,
)
