package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

// Конфигурация загрузки фото
data class PhotoAttachmentConfig(
    val maxCount: Int,
    val currentCount: Int = 0,
    val maxSizeMb: Int = 10
)
