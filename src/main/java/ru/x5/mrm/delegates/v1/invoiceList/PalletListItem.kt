/*
 * Pallet row model: rows match by id, so flipping isExpanded keeps the item but makes its contents
 * differ.
 */
package ru.x5.mrm.delegates.v1.invoiceList

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PalletListItem(
    val id: Long,
    val number: String,
    val isExpanded: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is PalletListItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
