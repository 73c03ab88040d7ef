/*
 * Holds one header row. Diffing treats any two such items as the same row, with equal contents
 * only when title, button text and margins all match.
 */
package ru.x5.mrm.delegates.headers

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class HeaderWithButtonItem(
    val title: String,
    val buttonText: String,
    val margins: Margins? = null
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is HeaderWithButtonItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is HeaderWithButtonItem && this == newItem
    }
}
