/*
 * Holds the filter screen's footer and list items, both null by default.
 */
package ru.x5.mrm.statistic.filter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.FooterData

data class StatisticFilterUIState(
    val footerData: FooterData? = null,
    val adapterData: List<AdapterItem>? = null
)
