/*
 * Saves the user's filter choices by mapping the UI list into a domain Filter under the given id
 * and passing it to the repository's updateParams.
 */
package ru.x5.mrm.filterDialog.domain

import ru.x5.mrm.filterDialog.data.FilterRepository
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.Params
import ru.x5.mrm.filterDialog.ui.adapter.model.FilterItem

class ApplyFilterUserCase(
    private val repository: FilterRepository
) {
    suspend fun update(id: Int, listItems: List<FilterItem>) {
        repository.updateParams(mapToFilter(id, listItems))
    }

    // Converts UI list items into the domain filter model
    private fun mapToFilter(id: Int, listItems: List<FilterItem>): Filter {
        return Filter(
            id,
            Params(
                listItems.map {
                    // Fully qualified because the imported FilterItem is the UI adapter type; each
                    // UI item's id and check and select-all flags are copied, keeping the list
                    // order.
                    ru.x5.mrm.filterDialog.domain.model.FilterItem(
                        it.id,
                        it.isCheck,
                        it.isSelectAll
                    )
                }
            )
        )
    }
}
