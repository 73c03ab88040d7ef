/*
 * Render state for the screen; every field defaults to null, so a state can carry only some
 * values.
 */
package ru.x5.mrm.statistic.checkShelf.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticCheckShelfUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null
)
