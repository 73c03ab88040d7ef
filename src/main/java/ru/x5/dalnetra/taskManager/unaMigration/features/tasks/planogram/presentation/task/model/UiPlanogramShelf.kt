/*
 * A numbered shelf with a selection flag that starts false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model

data class UiPlanogramShelf(
    val number: Int,
    val selected: Boolean = false
)
