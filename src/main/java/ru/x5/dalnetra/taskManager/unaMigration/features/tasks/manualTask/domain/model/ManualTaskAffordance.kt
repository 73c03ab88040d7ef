/*
 * Pairs an optional name and type with an enabled flag for a manual-task affordance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

data class ManualTaskAffordance(
    val name: String?,
    val isEnabled: Boolean,
    val type: String?,
)
