/*
 * Describes one department row for a diffing adapter list. Two rows are the same entry when their
 * ids match, and unchanged only when all constructor properties are equal.
 */
package ru.x5.mrm.delegates.v1.createTask

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings

data class DepartmentItem(
    val id: String,
    val title: String? = null,
    val icon: Drawable? = null,
    val paddings: Paddings? = null,
    val backgroundColor: Int? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // An item of another type never matches, even if its id is equal.
        return newItem is DepartmentItem && id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
