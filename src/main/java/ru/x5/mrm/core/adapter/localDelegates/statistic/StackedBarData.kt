/*
 * Row model for one stacked bar: a title, string min and max values, and the bar entries.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.stackedBarChart.StackedBarChartData

data class StackedBarData(
    val title: String,
    val minValue: String,
    val maxValue: String,
    val stackedBarChartData: List<StackedBarChartData>
): AdapterItem {

    /**
     * Both checks use full data-class equality, so any changed field makes the row count as a
     * different item.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is StackedBarData && newItem == this

    override fun areContentsTheSame(newItem: AdapterItem) = newItem is StackedBarData && newItem == this
}
