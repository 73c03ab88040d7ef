/*
 * Holds the strings, progress bar data, optional margins and click parameters for one progress
 * card row, compared for diffing by full data-class equality.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.view.progressIndicatorBar.ProgressIndicatorBarData

data class ProgressCardItem(
    val title: String,
    val value: String,
    val percentCount: String,
    val minValue: String,
    val maxValue: String,
    val progressBarData: ProgressIndicatorBarData,
    val margins: Margins? = null,
    val params: StatisticDetailParameters
) : AdapterItem {

    /**
     * Both checks use the same equality, so any field change counts as a new item and
     * areContentsTheSame only ever sees identical items.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ProgressCardItem && newItem == this
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ProgressCardItem && newItem == this
    }
}
