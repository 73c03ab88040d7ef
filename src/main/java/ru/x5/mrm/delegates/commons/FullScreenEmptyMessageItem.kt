/*
 * Empty-message list entry: any two instances count as the same item and differ only when icon or
 * message change.
 */
package ru.x5.mrm.delegates.commons

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class FullScreenEmptyMessageItem(
    val icon: Int? = null,
    val message: String,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is FullScreenEmptyMessageItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
