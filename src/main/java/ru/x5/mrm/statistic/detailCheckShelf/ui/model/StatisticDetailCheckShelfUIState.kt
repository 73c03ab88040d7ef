/*
 * Immutable screen state of list items, title and filter-menu flags, all nullable and null by
 * default.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticDetailCheckShelfUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null,
    val showFilterIcon: Boolean? = null
)
