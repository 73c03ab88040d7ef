/*
 * Builds the filter bottom sheet's UI state from filter data. Positions are narrowed by the search
 * query and mapped to list items. Selections are kept only for ids still found among all
 * positions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.BakeryPositionFiltersData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.setOfIds

/**
 * Selected ids are intersected with every position, not only the filtered ones, so a selection
 * hidden by the current query is kept.
 */
internal fun BakeryPositionFiltersData.toUiState() = BakeryPositionFiltersComponent.State(
    query = query,
    uiBakeryPositionFilterItems = positions
        .filterByQuery(query)
        .map { position -> position.toFilterPosition() },
    selectedPositionIds = selectedPositionIds.intersect(positions.setOfIds())
)

private fun List<BakeryPosition>.filterByQuery(query: String): List<BakeryPosition> {
    val normalizedQuery = query.trim()
    // A blank or whitespace-only query returns the list unchanged.
    return if (normalizedQuery.isEmpty()) {
        this
    } else {
        // Keeps a position whose name or PLU contains the trimmed query, ignoring case; for
        // example, " 12 " matches PLU "1234".
        filterNot { position ->
            !position.name.contains(normalizedQuery, ignoreCase = true) &&
                !position.plu.contains(normalizedQuery, ignoreCase = true)
        }
    }
}
