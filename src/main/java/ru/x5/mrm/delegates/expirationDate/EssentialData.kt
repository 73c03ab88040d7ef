/*
 * Gathers the display fields of an expiration-date product entry, copied from an
 * ExpirationDateProductStackViewItem by the secondary constructor. Only errorDate and
 * errorQuantity are var, so validation errors can be set after the copy while everything else
 * stays fixed.
 */
package ru.x5.mrm.delegates.expirationDate

import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.ProductUnit

internal data class EssentialData(
    val id: String? = null,
    val isNew: Boolean = false,
    val date: String? = null,
    val dateDescription: String? = null,
    val dateDescriptionColor: Int? = null,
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
) {
    /**
     * Arguments are positional in primary-constructor order; swapping two same-typed ones, such as
     * errorDate and errorQuantity, would still compile but mix values.
     */
    constructor(itemView: ExpirationDateProductStackViewItem) : this(
        itemView.id,
        itemView.isNew,
        itemView.date,
        itemView.dateDescription,
        itemView.dateDescriptionColor,
        itemView.unit,
        itemView.unitString,
        itemView.daysNumberBeforeExpire,
        itemView.isCreateMarkdownAllowed,
        itemView.backgroundColor,
        itemView.isEditable,
        itemView.errorDate,
        itemView.errorQuantity,
        itemView.iconForDeletion,
        itemView.isDateFieldVisible,
        itemView.paddings
    )
}
