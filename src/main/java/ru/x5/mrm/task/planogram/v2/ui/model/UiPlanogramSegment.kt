/*
 * Display state for one segment: shelves, photo strings and a selection flag.
 */
package ru.x5.mrm.task.planogram.v2.ui.model

data class UiPlanogramSegment(
    val number: Int,
    val shelfList: List<UiPlanogramShelf> = emptyList(),
    val photos: List<String> = emptyList(),
    val selected: Boolean = false
)
