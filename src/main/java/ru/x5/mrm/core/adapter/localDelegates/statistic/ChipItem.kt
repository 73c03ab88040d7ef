/*
 * Wraps a list of chip data as one list row.
 */
package ru.x5.mrm.core.adapter.localDelegates.statistic

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ChipData

internal data class ChipItem(val chipData: List<ChipData>) : AdapterItem {
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ChipItem && newItem == this
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Any two ChipItems count as the same row, so only a changed chip list triggers a rebind.
        return newItem is ChipItem
    }
}
