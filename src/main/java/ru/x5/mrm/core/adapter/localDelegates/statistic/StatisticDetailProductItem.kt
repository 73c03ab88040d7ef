/*
 * Holds one product row of a statistics detail list, with the identity and content checks used by
 * adapter diffing.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class StatisticDetailProductItem(
    val plu: String,
    val name: String,
    val endString: String?,
    val remains: String?,
    val expiration: String?,
    val photoUrl: String?,
    val subtype: String?,
    val subtypeColor: Int?,
    val status: String?,
    val statusColor: Int?
): AdapterItem {

    /**
     * A row's identity is plu together with subtype, so one plu with two different subtypes counts
     * as two separate items.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is StatisticDetailProductItem && plu == newItem.plu && subtype == newItem.subtype

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is StatisticDetailProductItem && newItem == this
}
