/*
 * Screen state whose nullable fields all default to null, so a state can be built with only some
 * fields set.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticDetailCheckExpUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null
)
