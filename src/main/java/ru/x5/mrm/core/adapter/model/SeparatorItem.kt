/*
 * Describes a separator row by four margins, an optional color and an optional id; in diffs,
 * identity rests on id and content on the margins and color.
 */
package ru.x5.mrm.core.adapter.model

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SeparatorItem(
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val startMargin: Int = 0,
    val endMargin: Int = 0,
    val color: Int? = null,
    val id: String? = null,
) : AdapterItem {
    /**
     * Builds from Margins and turns each null side into 0; for example, top 8 with the rest null
     * gives topMargin 8 and 0 for the other three.
     */
    constructor(margins: Margins, @ColorRes color: Int? = null, id: String? = null) : this(
        topMargin = margins.top ?: 0,
        bottomMargin = margins.bottom ?: 0,
        startMargin = margins.start ?: 0,
        endMargin = margins.end ?: 0,
        color = color,
        id = id
    )

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Two items whose id is null match each other here.
        return newItem is SeparatorItem &&
                this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // id is not compared here; areItemsTheSame already matches it.
        return newItem is SeparatorItem &&
                this.topMargin == newItem.topMargin &&
                this.bottomMargin == newItem.bottomMargin &&
                this.startMargin == newItem.startMargin &&
                this.endMargin == newItem.endMargin &&
                this.color == newItem.color
    }
}
