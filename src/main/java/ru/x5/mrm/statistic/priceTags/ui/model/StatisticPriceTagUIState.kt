/*
 * Screen state the view model posts; each field is nullable and defaults to null.
 */
package ru.x5.mrm.statistic.priceTags.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticPriceTagUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null
)
