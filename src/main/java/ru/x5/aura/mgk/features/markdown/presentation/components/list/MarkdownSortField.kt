/*
 * Defines the fields a markdown list can be sorted by. Each field maps to its display string
 * resource, and the SortType contract exposes all entries plus a default. sortMarkdownList
 * switches on these same values.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.runtime.Composable
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_plu
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_date
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_name
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_count
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_regular_price
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_min_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_sort_by_markdown_price
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.sort.SortType

/** Набор полей, по которым доступна сортировка списка уценки. */
enum class MarkdownSortField : SortType {
    /**
     * The declaration order here is the order that getAllValues returns.
     */
    BY_PLU,
    BY_DATE_CREATION,
    BY_NAME,
    BY_COUNT,
    BY_REGULAR_PRICE,
    BY_MIN_MARKDOWN_PRICE,
    BY_PRICE_WITH_MARKDOWN;

    @Composable
    override fun getDisplayName(): StringResource = when (this) {
        BY_PLU -> Res.string.md_sort_by_plu
        BY_DATE_CREATION -> Res.string.md_sort_by_date
        BY_NAME -> Res.string.md_sort_by_name
        BY_COUNT -> Res.string.md_sort_by_count
        BY_REGULAR_PRICE -> Res.string.md_sort_by_regular_price
        BY_MIN_MARKDOWN_PRICE -> Res.string.md_sort_by_min_markdown_price
        BY_PRICE_WITH_MARKDOWN -> Res.string.md_sort_by_markdown_price
    }

    /**
     * Returns every entry, in declaration order, typed as SortType.
     */
    override fun getAllValues(): List<SortType> = MarkdownSortField.entries

    companion object {
        /**
         * When no field is chosen, the list is sorted by creation date.
         */
        val DEFAULT: MarkdownSortField = BY_DATE_CREATION
    }
}
