/*
 * Dialog state, where a null filterList means no rows were built yet.
 */
package ru.x5.mrm.filterDialog.ui.model

import ru.x5.mrm.filterDialog.ui.adapter.model.FilterItem

data class FilterUIState(val filterList: List<FilterItem>? = null)
