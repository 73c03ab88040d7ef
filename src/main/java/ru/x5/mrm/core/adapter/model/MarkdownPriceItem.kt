package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * @param regularPrice цена БЕЗ скидки
 * @param checkoutPrice цена поставщика по чеку, на момент покупки
 */
data class MarkdownPriceItem(
    val quantity: Float,
    val isFloatUnit: Boolean,
    val unitString: String,
    val regularPrice: String,
    val checkoutPrice: String,
    val maxMarkdown: String,
    val markdownPrice: Float?
) : AdapterItem {
    /**
     * Any MarkdownPriceItem matches any other as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is MarkdownPriceItem
    /**
     * Compares all seven fields, so a change in quantity, markdownPrice or any price string counts
     * as new content.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}
