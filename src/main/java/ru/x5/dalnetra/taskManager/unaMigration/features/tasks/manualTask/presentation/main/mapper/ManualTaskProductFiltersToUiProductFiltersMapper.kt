/*
 * Builds the observable list of product filter chips, one per filter, each carrying its selection
 * state and how many products it matches.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ManualTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiProductFilter

object ManualTaskProductFiltersToUiProductFiltersMapper {
    operator fun invoke(
        productFilters: List<ManualTaskProductFilters.Filter>
    ): SnapshotStateList<UiProductFilter> {
        // A single filter is not shown
        if (productFilters.size == 1) return mutableStateListOf()
        // The counter is the size of filteredProducts, so filters matching 3 and 5 products give
        // chips with counters 3 and 5. Empty input also yields an empty list.
        return productFilters.map {
            UiProductFilter(
                type = it.type,
                counter = it.filteredProducts.size,
                checked = it.isSelected,
            )
        }.toMutableStateList()
    }
}
