/*
 * Holds one editable product row for a markdown application, with its display values and a message
 * slot for each editable field. A diffing adapter matches rows by plu and compares every property
 * to decide whether a row's contents changed.
 */
package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.ProductUnit

data class MarkdownApplicationEditProductViewItem(
    val plu: String? = null,
    val pluString: String? = null,
    val name: String? = null,
    val photoUrl: String? = null,
    val promo: String? = null,
    val expirationDate: String? = null,
    val priceUnit: String,
    val unitString: String,
    val unit: ProductUnit,
    val currentPrice: Float? = null,
    var markdownQuantity: Float? = null,
    var markdownPercent: Float? = null,
    val stock: Float? = null,
    var newPrice: Float? = null,
    val commentType: String? = null,
    val comment: String? = null,
    val oldStock: Float? = null,
    val oldCurrentPrice: Float? = null,
    var errorExpirationDate: String? = null,
    var errorMarkdownQuantity: String? = null,
    var errorMarkdownPercent: String? = null,
    var errorNewPrice: String? = null,
    var errorCommentType: String? = null,
    var errorComment: String? = null,
    var error: String? = null,
): AdapterItem {
    /**
     * Matching uses plu alone, so two items whose plu is null count as the same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is MarkdownApplicationEditProductViewItem && plu == newItem.plu

    /**
     * Data-class equality covers every constructor property, including the mutable error fields,
     * so a changed error message makes the contents differ.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem

}
