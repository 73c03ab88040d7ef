/*
 * Holds one markdown application row for a diffing adapter list; rows match by id alone, and
 * contents match only when every field is equal.
 */
package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class MarkdownApplicationViewItem(
    val id: Int,
    val extId: String? = null,
    val date: String? = null,
    val state: String? = null,
    val stateColor: Int? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is MarkdownApplicationViewItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        this == newItem
}
