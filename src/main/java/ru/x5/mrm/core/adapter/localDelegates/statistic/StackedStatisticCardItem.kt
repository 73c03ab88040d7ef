/*
 * Holds the data for one stacked statistic card: the stacked bar entries, the colored-circle
 * legend items and optional margins. Both diff checks compare every field.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class StackedStatisticCardItem(
    val stackedBarDataList: List<StackedBarData>,
    val statisticItemList: List<ColoredCircleWithTextItem>,
    val margins: Margins? = null
): AdapterItem {
    /**
     * Identity uses full data-class equality, so any change to a bar, a legend item or the margins
     * makes the diff treat it as a new item rather than an updated one.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is StackedStatisticCardItem && newItem == this
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is StackedStatisticCardItem && newItem == this
    }
}
