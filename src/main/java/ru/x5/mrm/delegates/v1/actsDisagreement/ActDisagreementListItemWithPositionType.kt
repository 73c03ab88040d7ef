/*
 * Holds the display values of one list row and tells the adapter's diff when two rows are the same
 * item and when that item's content changed.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import android.graphics.drawable.Drawable

import ru.x5.mrm.core.adapter.diff.AdapterItem

// Data для списочного айтема
data class ActDisagreementListItemWithPositionType(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val creationDate: String,
    val supplier: String?,
    val statusName: String,
    val statusColor: Int,
    val statusIcon: Drawable?,
    val isDeleteIconVisible: Boolean,
    val positionType: String,
) : AdapterItem {

    /**
     * Identity rests on id alone, so a row whose status or text changes is updated in place, not
     * replaced.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is ActDisagreementListItemWithPositionType && this.id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = this == newItem
}
