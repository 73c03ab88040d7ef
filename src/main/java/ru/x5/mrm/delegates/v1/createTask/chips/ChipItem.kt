/*
 * Models one adapter row that holds chip data and optional margins, for diffing.
 */
package ru.x5.mrm.delegates.v1.createTask.chips

import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.Margins

data class ChipItem(val chipData: List<ChipData>, val margins: Margins? = null) : ru.x5.mrm.core.adapter.diff.AdapterItem {
    /**
     * Any two ChipItems count as the same item, whatever chips they hold.
     */
    override fun areItemsTheSame(newItem: ru.x5.mrm.core.adapter.diff.AdapterItem) =
        newItem is ChipItem

    override fun areContentsTheSame(newItem: ru.x5.mrm.core.adapter.diff.AdapterItem) =
        newItem == this
}
