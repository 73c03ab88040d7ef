package ru.x5.dalnetra.taskManager.features.products.placement.presentation.model

/**
 * Представление планограммы: её название и сегменты (стеллажи).
 */
class UiPlanogram(
    /** Название планограммы. */
    val name: String,
    /** Сегменты в отображаемом порядке. */
    val segments: List<UiSegment>,
)
