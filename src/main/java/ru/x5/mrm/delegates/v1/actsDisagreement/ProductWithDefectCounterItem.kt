/*
 * Adapter row for a product on a pallet, diffed by id.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ProductWithDefectCounterItem(
    val id: Long,
    val name: String,
    val photo: String?,
    val plu: String,
    val description: String,
    val palletId: Long
) : AdapterItem {
    /**
     * Only id is compared, so the same id with another palletId is one item whose contents
     * changed.
     */
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is ProductWithDefectCounterItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
