/*
 * Models one dated quantity row in a product stack list and tells adapter diffing whether two rows
 * are the same entry and whether their content changed.
 */
package ru.x5.mrm.delegates.expirationDate

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit

/**
 * Generated equality covers every constructor property, including the mutable quantity, state and
 * error fields, so changing them in place changes what areContentsTheSame reports.
 */
data class ExpirationDateProductStackViewItem(
    val id: String? = null,
    val isNew: Boolean = false,
    val date: String? = null,
    val dateDescription: String? = null,
    val dateDescriptionColor: Int? = null,
    var quantity: Float? = null,
    var state: ProductItemStackState? = null,
    val ignoreQuantityAndStateChange: Boolean = false,
    val unit: ProductUnit? = null,
    val unitString: String? = null,
    val daysNumberBeforeExpire: Int?,
    val isCreateMarkdownAllowed: Boolean? = null,
    val backgroundColor: Int? = null,
    val isEditable: Boolean = true,
    var errorDate: String? = null,
    var errorQuantity: String? = null,
    val iconForDeletion: Int? = null,
    val isDateFieldVisible: Boolean = true,
    val paddings: Paddings
) : AdapterItem {

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Identity rests only on id, so two rows whose ids are both null count as the same item.
        return newItem is ExpirationDateProductStackViewItem && this.id == newItem.id
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        if (newItem is ExpirationDateProductStackViewItem) {
            // The incoming item's flag decides the comparison: when set, only the EssentialData of
            // both rows is compared, otherwise full equality applies.
            if (newItem.ignoreQuantityAndStateChange) {
                return EssentialData(this) == EssentialData(newItem)
            }
        }
        return this == newItem
    }
}
