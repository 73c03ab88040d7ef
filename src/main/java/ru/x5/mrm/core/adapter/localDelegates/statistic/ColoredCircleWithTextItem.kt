/*
 * Holds the colour, title, click parameters, enabled flag and optional margins for one list row,
 * compared during diffing by full data-class equality.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.StatisticDetailParameters

data class ColoredCircleWithTextItem(
    val color: Int,
    val title: String,
    val params: StatisticDetailParameters,
    val isEnabled: Boolean = true,
    val margins: Margins? = null
) : AdapterItem {
    /**
     * Any differing field, margins included, makes this a different item, so diffing sees a
     * replacement, not an update.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ColoredCircleWithTextItem && newItem == this
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
