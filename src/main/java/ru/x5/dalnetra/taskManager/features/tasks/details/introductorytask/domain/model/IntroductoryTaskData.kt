package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Доменная модель инструктажа.
 */
data class IntroductoryTaskData(
    val id: String,
    val number: String,
    val title: String,
    val description: String,
    val publishedDt: LocalDateTime?,
    val deadlineDt: LocalDateTime?,
    val isImportant: Boolean,
    val themes: List<Theme>,
    val cover: ReadTaskAttachment?,
    val attachments: List<ReadTaskAttachment>,
    val status: String,        // IntroductoryTaskStatus
    val completedAt: LocalDateTime?,
)
