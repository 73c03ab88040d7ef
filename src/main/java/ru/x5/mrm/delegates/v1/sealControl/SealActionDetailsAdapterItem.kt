/*
 * Holds what one seal action details row shows. The diff matches rows by id and compares their
 * contents by data-class equality.
 */
package ru.x5.mrm.delegates.v1.sealControl

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SealActionDetailsAdapterItem(
    val id: String,
    val number: String,
    val dateString: String,
    val type: String,
    val typeIcon: Drawable,
    val statusColor: Int,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SealActionDetailsAdapterItem && newItem.id == id
    }

    /**
     * Data-class equality covers every constructor field, typeIcon and margins included, so a
     * change in any of them rebinds the row.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
