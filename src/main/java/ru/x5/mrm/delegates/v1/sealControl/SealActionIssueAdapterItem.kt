/*
 * Holds one seal issue row with its seal count and a pending flag that is off by default. The diff
 * matches rows by id.
 */
package ru.x5.mrm.delegates.v1.sealControl

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class SealActionIssueAdapterItem(
    val id: String,
    val number: String,
    val dateString: String,
    val sealCount: Int,
    val isPendingVisible: Boolean = false,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SealActionIssueAdapterItem && newItem.id == id
    }

    /**
     * Equality covers every constructor field, so a changed sealCount, isPendingVisible or margins
     * value counts as changed content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
