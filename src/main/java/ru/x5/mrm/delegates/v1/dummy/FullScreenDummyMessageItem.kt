/*
 * Adapter list item holding a full-screen message with optional icon, tint and paddings; any two
 * instances count as the same item, and contents compare by data-class equality.
 */
package ru.x5.mrm.delegates.v1.dummy

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings

data class FullScreenDummyMessageItem(
    val message: String,
    val icon: Int? = null,
    val iconTint: Int? = null,
    val paddings: Paddings? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is FullScreenDummyMessageItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }

}
