/*
 * Holds the display data for one product row and tells the diffing code whether two rows are the
 * same item and whether their contents match.
 */
package ru.x5.mrm.delegates.v1.createTask

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class ProductShortInfoViewItem(
    val plu: String? = null,
    val pluText: String? = null,
    val name: String? = null,
    val margins: Margins? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on plu alone, so two items that both have a null plu count as the same
        // item.
        return newItem is ProductShortInfoViewItem && plu == newItem.plu
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ProductShortInfoViewItem && this == newItem
    }
}
