/*
 * Holds one department row's display data and tells the list's diffing whether two rows are the
 * same department and whether a row needs redrawing.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DepartmentUIData(
    val id: Int,
    val name: String,
    val icon: Drawable,
    val categories: String
) : AdapterItem {
    /**
     * Rows match by department id; an item of any other type never matches.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = (newItem as? DepartmentUIData)
        ?.let { it.id == id }
        ?: false

    /**
     * Only icon and categories are compared, not name, and the icon is compared with Drawable's
     * equals.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = (newItem as DepartmentUIData).let {
        icon == it.icon && categories == it.categories
    }
}
