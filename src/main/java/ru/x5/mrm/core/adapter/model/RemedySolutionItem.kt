/*
 * Holds two check flags for a diffed list row; any two instances count as the same row, and only a
 * change in either flag marks its content as changed.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class RemedySolutionItem(
    val isReplyChecked: Boolean,
    val isRetrieveChecked: Boolean
): AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is RemedySolutionItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is RemedySolutionItem &&
                isReplyChecked == newItem.isReplyChecked &&
                isRetrieveChecked == newItem.isRetrieveChecked
    }
}
