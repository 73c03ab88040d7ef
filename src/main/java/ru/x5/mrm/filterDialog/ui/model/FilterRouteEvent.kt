/*
 * Ways to close the filter dialog, with or without a result list.
 */
package ru.x5.mrm.filterDialog.ui.model

import ru.x5.mrm.filterDialog.domain.model.FilterItem

sealed class FilterRouteEvent {
    object Finish: FilterRouteEvent()
    class FinishForResult(val result: List<FilterItem>): FilterRouteEvent()
}
