/*
 * Immutable screen state whose fields all default to null, so any of them can be absent.
 */
package ru.x5.mrm.statistic.checkExpiration.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticCheckExpirationUIState(
    val items: List<AdapterItem>? = null,
    val title: String? = null,
    val isHighlightFiltersMenu: Boolean? = null,
)
