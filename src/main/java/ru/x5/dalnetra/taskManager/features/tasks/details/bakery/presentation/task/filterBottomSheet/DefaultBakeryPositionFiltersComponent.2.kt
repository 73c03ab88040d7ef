package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.mapper.toUiState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.BakeryPositionFiltersData

/**
 * Starts with an empty query so every position is listed; selected ids that match no position are
 * dropped by toUiState.
 */
private fun createInitialState(
    positions: List<BakeryPosition>,
    initialSelectedPositionIds: Set<String>
) = BakeryPositionFiltersData(
    positions = positions,
    query = "",
    selectedPositionIds = initialSelectedPositionIds
).toUiState()
