/*
 * Describes one action card row: diffing matches rows by id, and the span layout gets a fixed
 * weight of 6.
 */
package ru.x5.mrm.core.adapter.localDelegates.main

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.layoutManager.SpanAdapterItem
import ru.x5.mrm.core.model.Margins

data class ActionMainCardItem(
    val id: Int,
    val icon: Drawable,
    val title: String,
    val margins: Margins? = null
) : AdapterItem, SpanAdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is ActionMainCardItem && this.id == newItem.id

    /**
     * Data-class equality also compares icon and margins, so a different Drawable instance counts
     * as changed content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        this == newItem

    override val spanWeight: Int
        get() = 6
}
