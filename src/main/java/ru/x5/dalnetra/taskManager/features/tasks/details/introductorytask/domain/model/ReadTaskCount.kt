package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

/**
 * Счётчик: значение, признак превышения максимума и текст для показа.
 */
data class ReadTaskCount(
    val count: Int,
    /** true, если максимум превышен. */
    val maxExceeded: Boolean,
    /** Готовое текстовое представление счётчика. */
    val display: String,
)
