/*
 * Carries data for a header row: an optional title, margins, paddings and a colour resource for
 * its background.
 */
package ru.x5.mrm.delegates.v1.text

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Paddings

data class SimpleHeaderItem(
    val title: String? = null,
    val margins: Margins? = null,
    val paddings: Paddings? = null,
    @ColorRes
    val backgroundColor: Int? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on title alone, so two headers with null titles match each other.
        return newItem is SimpleHeaderItem && (newItem.title == this.title)
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
