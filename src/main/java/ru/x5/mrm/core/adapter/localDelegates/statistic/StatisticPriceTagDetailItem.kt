/*
 * Holds one price-tag detail row for a diffing adapter. Rows match by id, and their contents match
 * by data-class equality of all fields.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticPriceTagDetailItem(
    val id: Int,
    val title: String,
    val name: String,
    val endString: String?,
    val endStringColor: Int?,
    val date: String,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return (newItem as? StatisticPriceTagDetailItem)?.id == id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
