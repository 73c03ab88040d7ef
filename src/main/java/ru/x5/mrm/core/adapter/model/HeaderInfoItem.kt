/*
 * Header row with an icon and a title; any two header-info rows are the same item.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class HeaderInfoItem(
    val icon: Drawable,
    val title: String
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is HeaderInfoItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Drawable compares by reference, so a new icon instance changes the content.
        return newItem is HeaderInfoItem && this == newItem
    }
}
