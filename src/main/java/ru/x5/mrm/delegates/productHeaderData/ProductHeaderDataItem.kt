/*
 * Holds one product header row's data for a list adapter, with diff checks for item identity and
 * content.
 */
package ru.x5.mrm.delegates.productHeaderData

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ProductHeaderDataItem(
    val category: String,
    val plu: String,
    val isChecked: Boolean,
    val photoUrl: String? = null
) : AdapterItem {

    /**
     * Any two header items count as the same item whatever their fields hold, so field changes
     * fall to the content check.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is ProductHeaderDataItem

    /**
     * Data-class equality compares all four properties, photoUrl included.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
