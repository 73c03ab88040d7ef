/*
 * Pairs a task type code with its optional display name and description.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType

@Deprecated("")
data class UiTaskTypeWrapper(
    val typeCode: UiTaskType,
    val name: String?,
    val description: String?,
)
