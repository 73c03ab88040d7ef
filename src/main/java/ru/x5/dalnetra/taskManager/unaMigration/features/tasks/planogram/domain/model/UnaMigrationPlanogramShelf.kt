/*
 * Numbered shelf holding its planogram positions, which default to an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

data class UnaMigrationPlanogramShelf(
    val number: Int,
    val positions: List<UnaMigrationPlanogramPosition> = emptyList()
)
