/*
 * Models one promo entry with dates and margins for a diffing adapter.
 */
package ru.x5.mrm.core.adapter.localDelegates.promo

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class PromoViewItem(
        val promoName: String? = null,
        val promoStartDate: String? = null,
        val promoEndDate: String? = null,
        val margins: Margins? = null
) : AdapterItem {

    /**
     * Any two entries match as items; only content equality separates them.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is PromoViewItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
