/*
 * Holds the numbered segments and shelves offered by a selector, each item carrying its own
 * independent flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

data class PlanogramSegmentShelfSelectorData(
    val segments: List<SegmentData>,
    val shelves: List<ShelfData>
) {
    /**
     * Checked and selected are separate flags, and both default to false.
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
