/*
 * Placeholder row item for loading lists. Rows match by id, and contents compare by data-class
 * equality, which also checks the type.
 */
package ru.x5.mrm.delegates.productItem

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.paging.LoadingAdapterItem

data class SimpleProductLoadingViewItem(val id: String) : LoadingAdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem) = newItem is SimpleProductLoadingViewItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
