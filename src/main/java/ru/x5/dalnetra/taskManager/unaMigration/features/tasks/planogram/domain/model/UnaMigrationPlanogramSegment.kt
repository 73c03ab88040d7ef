/*
 * Numbered segment holding its shelves and photo strings, where both lists default to empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

data class UnaMigrationPlanogramSegment(
    val number: Int,
    val shelfList: List<UnaMigrationPlanogramShelf> = emptyList(),
    val photos: List<String> = emptyList()
)
