package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Элемент списка чтива.
 */
data class ReadTaskListItem(
    val id: String,
    val number: String,
    val title: String,
    val coverUrl: String?,
    val status: String,
    val isImportant: Boolean,
    val deadlineDt: LocalDateTime?,
    val publishedDt: LocalDateTime?,
    val themes: List<Theme>,
    val completedAt: LocalDateTime?,
)
