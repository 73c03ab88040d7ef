/*
 * Holds one price row for priceValueAdapterDelegate: a name, the current price text, an optional
 * old price, an optional colour for the current price, and margins.
 */
package ru.x5.mrm.delegates.nameWithValue

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class PriceValueItem(
    val name: String,
    val currentPrice: String,
    val oldPrice: String? = null,
    val currentPriceColor: Int? = null,
    val margins: Margins? = null
) : AdapterItem {
    /**
     * Any PriceValueItem matches any other, so only the content check tells rows apart.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is PriceValueItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
