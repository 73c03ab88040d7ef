/*
 * Initial data for the mock repository: tasks with their positions, plus the detail records it
 * indexes by position id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask

internal data class BakeryMockState(
    val tasks: List<BakeryTask>,
    val positionDetails: List<BakeryPositionDetails>,
)
