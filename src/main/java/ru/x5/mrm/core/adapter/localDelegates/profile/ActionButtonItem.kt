/*
 * Holds one action row's data and tells the diff whether two rows match.
 */
package ru.x5.mrm.core.adapter.localDelegates.profile

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class ActionButtonItem(
    val id: Int,
    val icon: Drawable,
    val title: String,
    val margins: Margins? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Rows match by id alone, so id 3 retitled is treated as a content change.
        return (newItem is ActionButtonItem) && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Compares all four fields through data-class equality, the Drawable by its own equals.
        return (newItem is ActionButtonItem) && (newItem == this)
    }
}
