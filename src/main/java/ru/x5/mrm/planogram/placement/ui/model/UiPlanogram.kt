package ru.x5.mrm.planogram.placement.ui.model

/**
 * A planogram as the placement screen draws it: its name and its segments, each with its shelves and positions.
 */
class UiPlanogram(
    val name: String,
    val segments: List<UiSegment>
)
