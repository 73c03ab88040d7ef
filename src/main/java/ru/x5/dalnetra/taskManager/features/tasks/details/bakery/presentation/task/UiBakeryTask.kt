/*
 * Snapshot of a loaded bakery task as the list screen renders it, pairing the domain task with its
 * display grouping, filter and counts. DefaultBakeryTaskComponent receives it inside a DataState
 * from the state holder, reads task to decide read-only mode and forwards it to the task info
 * block. The counts and pending flag have defaults, so a value can be built without them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusCounts
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionGroup
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason

data class UiBakeryTask(
    val task: BakeryTask,
    val notFilledReason: UiNotFilledReason?,
    val positionGroups: List<UiBakeryPositionGroup>,
    val filter: BakeryPositionsFilter,
    val statusCounts: BakeryPositionStatusCounts = BakeryPositionStatusCounts(),
    val isFactPending: Boolean = false,
)
