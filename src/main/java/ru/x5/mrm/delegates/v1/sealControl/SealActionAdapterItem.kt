/*
 * Immutable row model for the seal action list; the diff treats rows as the same entry when their
 * ids match.
 */
package ru.x5.mrm.delegates.v1.sealControl

import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SealActionAdapterItem(
    val id: String,
    val number: String,
    val dateString: String,
    val sealCount: Int,
    @DrawableRes
    val typeIcon: Int?,
    val isPendingVisible: Boolean = false,
    val margins: Margins? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is SealActionAdapterItem && newItem.id == id

    /**
     * Data-class equality compares every property, so any change, even to margins, counts as
     * changed content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
