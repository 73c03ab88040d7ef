/*
 * Describes a category row with an id, a nullable checked state, a name and an enabled flag that
 * defaults to true.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class CategoryItem(
    val id: Int,
    val isChecked: Boolean?,
    val name: String,
    val isEnabled: Boolean = true
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is CategoryItem && id == newItem.id

    /**
     * Data-class equality covers all four properties, including the checked state and enabled
     * flag.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem == this
}
