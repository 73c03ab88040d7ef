package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

/**
 * A named planogram with its segments, kept in list order.
 */
class UiPlanogram(
    val name: String,
    val segments: List<UiSegment>,
)
