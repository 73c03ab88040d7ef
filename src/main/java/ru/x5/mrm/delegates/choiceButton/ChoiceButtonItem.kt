/*
 * Row model for a choice button: diffing treats rows with equal ids as the same row and redraws
 * one only when data-class equality fails.
 */
package ru.x5.mrm.delegates.choiceButton

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ChoiceButtonItem(
    val id: String,
    val text: String,
    val textColor: Int,
    val isShowCheck: Boolean,
) : AdapterItem {
    
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is ChoiceButtonItem && newItem.id == id
    
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem == this
    
}
