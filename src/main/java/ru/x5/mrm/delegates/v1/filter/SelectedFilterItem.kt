/*
 * Adapter list item holding the selected-filter count and optional margins; any two instances are
 * the same item by type, contents compare by data-class equality.
 */
package ru.x5.mrm.delegates.v1.filter

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SelectedFilterItem(
    val selectedNumber: Int = 0,
    val margins: Margins? = null,
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectedFilterItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
