/*
 * Card item holding a title, hint and optional margins for the adapter's diff.
 */
package ru.x5.mrm.delegates.v1.text

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class TextCardAdapterItem(val title: String, val hint: String, val margins: Margins? = null) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests on the title alone, so a changed hint counts as a content change.
        return newItem is TextCardAdapterItem && title == newItem.title
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }

}
