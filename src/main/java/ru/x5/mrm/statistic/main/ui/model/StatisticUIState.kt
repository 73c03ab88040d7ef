/*
 * Screen state; both fields default to null, so StatisticUIState() holds nothing to show.
 */
package ru.x5.mrm.statistic.main.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticUIState(
    val toolbarDateTitle: String? = null,
    val adapterData: List<AdapterItem>? = null,
)
