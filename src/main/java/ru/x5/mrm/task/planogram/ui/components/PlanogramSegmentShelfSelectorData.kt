/*
 * Holds the segment and shelf lists for a selector, each entry keyed by its number; all flags
 * default to false.
 */
package ru.x5.mrm.task.planogram.ui.components

data class PlanogramSegmentShelfSelectorData(
    val segments: List<SegmentData>,
    val shelves: List<ShelfData>
) {

    /**
     * Only segments carry a checked flag, kept separate from selected.
     */
    data class SegmentData(
        val number: Int,
        val checked: Boolean = false,
        val selected: Boolean = false
    )

    data class ShelfData(
        val number: Int,
        val selected: Boolean = false
    )
}
