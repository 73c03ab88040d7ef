/*
 * Narrows a list of bakery positions by promo flag, selected ids and production status, and
 * returns the visible positions together with per-status counts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.FilteredBakeryPositions

class FilterBakeryPositionsUseCase {

    operator fun invoke(
        positions: List<BakeryPosition>,
        filter: BakeryPositionsFilter
    ): FilteredBakeryPositions {
        val basePositions = positions.applyBaseFilters(
            promoOnly = filter.promoOnly,
            selectedPositionIds = filter.selectedPositionIds
        )

        val filteredPositions = basePositions.filterByStatus(filter.status)

        // Counts come from the base-filtered list, not the status-filtered one, so they do not
        // depend on the chosen status; for example, 10 base positions viewed with PRODUCED, 3
        // shown, still report all = 10.
        val statusCounts = basePositions.calculateStatusCounts()

        return FilteredBakeryPositions(
            positions = filteredPositions,
            statusCounts = statusCounts
        )
    }
}
