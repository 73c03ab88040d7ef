/*
 * Dialog actions: load a filter's items, toggle the row at a position, or apply a filter.
 */
package ru.x5.mrm.filterDialog.ui.model

import ru.x5.mrm.filterDialog.domain.model.FilterItem

sealed class FilterUiEvent {

    class Load(val filterId: Int, val filterItems: List<FilterItem>?) : FilterUiEvent()
    class CheckItem(val isCheck: Boolean, val position: Int) : FilterUiEvent()
    class ApplyFilter(val filterId: Int) : FilterUiEvent()
}
