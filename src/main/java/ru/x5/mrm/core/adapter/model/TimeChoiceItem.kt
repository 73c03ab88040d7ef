/*
 * Describes one time range row with a start, an end, a showTime flag and optional margins,
 * identified by id.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

class TimeChoiceItem(
    val id: Int,
    val timeFrom: String,
    val timeUntil: String,
    val showTime: Boolean,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * Identity uses id, so two rows with different ids are distinct items even when their times
     * match.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is TimeChoiceItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is TimeChoiceItem && this == newItem
}
