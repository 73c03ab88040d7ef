/*
 * Holds the filter sheet's raw inputs: all positions, the typed query and the chosen ids, which
 * the mapper reduces to UI state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

internal data class BakeryPositionFiltersData(
    val positions: List<BakeryPosition>,
    val query: String,
    val selectedPositionIds: Set<String>
)
