/*
 * Sorts a list of markdown items by one chosen field, ascending, then reverses the result for any
 * order other than OrderType.ASC.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown

internal fun sortMarkdownList(items: List<Markdown>, field: MarkdownSortField, order: OrderType): List<Markdown> {
    val sorted = when (field) {
        // Numeric PLUs come first in numeric order. Non-numeric ones map to Long.MAX_VALUE, so
        // they go last and are ordered as strings. For example, "007" and "7" both parse to 7, so
        // the string tie-break puts "007" first.
        MarkdownSortField.BY_PLU -> items.sortedWith(compareBy({ it.plu.toLongOrNull() ?: Long.MAX_VALUE }, { it.plu }))
        MarkdownSortField.BY_DATE_CREATION -> items.sortedBy { it.creationDateTime }
        MarkdownSortField.BY_NAME -> items.sortedBy { it.itemName }
        MarkdownSortField.BY_COUNT -> items.sortedBy { it.quantity }
        MarkdownSortField.BY_PRICE_WITH_MARKDOWN -> items.sortedBy { it.markdownPrice }
        MarkdownSortField.BY_MIN_MARKDOWN_PRICE -> items.sortedBy { it.minMarkdownPrice }
        MarkdownSortField.BY_REGULAR_PRICE -> items.sortedBy { it.regularPrice }
    }
    // Descending order is a plain reversal, so non-numeric PLUs and items with equal keys also
    // come out in reverse.
    return if (order == OrderType.ASC) sorted else sorted.reversed()
}
