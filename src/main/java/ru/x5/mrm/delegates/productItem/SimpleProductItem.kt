/*
 * Holds one product row's data and tells the diff logic how to compare rows.
 */
package ru.x5.mrm.delegates.productItem

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class SimpleProductItem(
    val id: String,
    val plu: String,
    val name: String? = null,
    val photoUrl: String?,
    val categoryName: String? = null,
    val amount: String? = null,
    val isChecked: Boolean? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows with matching ids are the same item even if other fields differ.
        return newItem is SimpleProductItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Data-class equality makes any field change count as changed content.
        return newItem is SimpleProductItem && newItem == this
    }
}
