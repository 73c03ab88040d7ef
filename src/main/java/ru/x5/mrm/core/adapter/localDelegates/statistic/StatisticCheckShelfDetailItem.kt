/*
 * Holds one row of a check-shelf statistics list, with the identity and content checks that
 * adapter diffing uses to decide which rows changed.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticCheckShelfDetailItem(
    val id: Int,
    val title: String,
    val name: String,
    val endString: String?,
    val endStringColor: Int?,
    val date: String,
    val leftOver: String? = null
): AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is StatisticCheckShelfDetailItem && id == newItem.id


    /**
     * Data-class equality compares all seven fields, including the nullable ones.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem == this
}
