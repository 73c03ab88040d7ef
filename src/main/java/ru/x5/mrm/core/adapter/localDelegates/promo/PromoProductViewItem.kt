/*
 * Models one promo product row with nested promo entries, and defines how a diffing adapter
 * matches and compares such rows.
 */
package ru.x5.mrm.core.adapter.localDelegates.promo

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PromoProductViewItem(
        val plu: String? = null,
        val photo: String? = null,
        val name: String? = null,
        val category: String? = null,
        val promoPrice: String? = null,
        val regularPrice: String? = null,
        val childCardPrice: String? = null,
        val stockQuantity: String? = null,
        val signTop: String? = null,
        val deliveryQuantity: String? = null,
        val promoItems: List<PromoViewItem>? = null,
        var isExpanded: Boolean = false,
        var isExpand: Boolean = false
) : AdapterItem {

    /**
     * Identity rests on plu alone; two rows whose plu is null also match.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is PromoProductViewItem && this.plu == newItem.plu

    /**
     * Data-class equality compares every field, including both mutable expand flags.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
