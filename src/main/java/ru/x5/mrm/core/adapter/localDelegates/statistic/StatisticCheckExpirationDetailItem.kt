/*
 * Describes one expiration-check row: a title, a name, an optional end label with its optional
 * color resource, a date and an optional expiry date.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticCheckExpirationDetailItem(
    val id: Int,
    val title: String,
    val name: String,
    val endString: String?,
    @ColorRes val endStringColor: Int?,
    val date: String,
    val dateExpire: String? = null
) : AdapterItem {

    /**
     * Rows are matched by id alone, so a row with the same id but a changed title counts as an
     * updated item, not a removed and inserted one.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is StatisticCheckExpirationDetailItem && id == newItem.id
    }

    /**
     * Any differing field, including a null versus a set color, triggers a rebind.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
