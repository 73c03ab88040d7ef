/*
 * Describes a selectable entry that may nest adapter items, matched by its string id and compared
 * by data-class equality.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ChoiceGoToItem(
    val id: String,
    val title: String? = null,
    val subTitle: String? = null,
    val icon: Int? = null,
    val contentItems: List<AdapterItem>? = null,
    val isEnabled: Boolean = true,
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ChoiceGoToItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is ChoiceGoToItem && this == newItem
}
