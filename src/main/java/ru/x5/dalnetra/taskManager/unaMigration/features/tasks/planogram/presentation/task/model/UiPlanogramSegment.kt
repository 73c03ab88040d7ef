/*
 * A planogram segment by number, with its shelves, photo strings and a selection flag that is
 * unselected by default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model

data class UiPlanogramSegment(
    val number: Int,
    val shelfList: List<UiPlanogramShelf> = listOf(),
    val photos: List<String> = listOf(),
    val selected: Boolean = false
)
