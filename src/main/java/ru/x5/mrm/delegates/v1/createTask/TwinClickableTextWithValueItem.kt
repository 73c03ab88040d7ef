/*
 * Holds the data for a pair of title/value cards and tells the list differ how to compare items.
 */
package ru.x5.mrm.delegates.v1.createTask

import androidx.annotation.ColorRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

data class TwinClickableTextWithValueItem(
    val id: String,
    val leftTitle: String? = null,
    val rightTitle: String? = null,
    val leftValue: String? = null,
    val rightValue: String? = null,
    val margins: Margins? = null,
    @ColorRes val backgroundColor: Int = R.color.backgroundV1
) : AdapterItem {

    /**
     * Identity uses the id alone, so the same id with changed text counts as one item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is TwinClickableTextWithValueItem &&
            id == newItem.id
    }

    /**
     * Data class equality compares all seven properties.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
