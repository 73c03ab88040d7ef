/*
 * Holds a row of buttons for a diffed adapter list, keyed by an optional id.
 */
package ru.x5.mrm.delegates.expirationDate

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins

data class ButtonsViewItem(
    val id: String? = null,
    val buttons: List<ButtonData>? = null,
    val margins: Margins? = null,
    val backgroundColor: Int? = null
) : AdapterItem {
    /**
     * Two items whose ids are both null count as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem) =
        (newItem is ButtonsViewItem) && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
