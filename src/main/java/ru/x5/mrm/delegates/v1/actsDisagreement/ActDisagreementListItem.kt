/*
 * Row model for the act disagreement list. AdapterItem comparison treats the id as identity and
 * full data-class equality as content.
 */
package ru.x5.mrm.delegates.v1.actsDisagreement

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ActDisagreementListItem(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val creationDate: String,
    val supplier: String?,
    val statusName: String,
    @ColorInt
    val statusColor: Int,
    val statusIcon: Drawable?,
    val isDeleteIconVisible: Boolean
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is ActDisagreementListItem && id == newItem.id

    /**
     * Data-class equality covers every constructor field, so a change in any of them, statusIcon
     * included, counts as changed content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        this == newItem
}
