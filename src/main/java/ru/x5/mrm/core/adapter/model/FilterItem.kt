/*
 * Filter row with a button list and an optional summary button; any two filter rows count as the
 * same item.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ButtonData

data class FilterItem(
    val buttons: List<ButtonData>? = null,
    val summaryButton: ButtonData? = null
): AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is FilterItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // The button lists go through a ButtonData helper rather than list equality, while the
        // summary button uses plain equals.
        return newItem is FilterItem && ButtonData.compareButtonListsWithoutChecked(
            this.buttons, newItem.buttons) && summaryButton == newItem.summaryButton
    }
}
