/*
 * Defines the sort fields offered for the goods return list. Through SortType, each field supplies
 * its label resource, the full set of choices and whether it is visible. Visibility and the
 * default field both depend on the archive flag. For either flag value, getDefault returns a field
 * that needShow reports as visible.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.runtime.Composable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_creation_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_positions
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_recipient
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_release_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_type

import org.jetbrains.compose.resources.StringResource

import ru.x5.aura.mgk.common.presentation.sort.SortType

enum class GoodsReturnSortField : SortType {
    BY_TYPE,
    BY_CREATION_DATE,
    BY_RELEASE_DATE,
    BY_RECIPIENT,
    BY_KIND,
    BY_POSITIONS,
    BY_DOCUMENT_NUMBER;

    /**
     * Maps each entry to its string resource. The when has no else branch, so adding an entry
     * forces a new mapping here.
     */
    @Composable
    override fun getDisplayName(): StringResource = when (this) {
        BY_TYPE -> Res.string.goods_return_sort_type
        BY_CREATION_DATE -> Res.string.goods_return_sort_creation_date
        BY_RELEASE_DATE -> Res.string.goods_return_sort_release_date
        BY_RECIPIENT -> Res.string.goods_return_sort_recipient
        BY_KIND -> Res.string.goods_return_sort_kind
        BY_POSITIONS -> Res.string.goods_return_sort_positions
        BY_DOCUMENT_NUMBER -> Res.string.goods_return_sort_document_number
    }

    /**
     * Returns every entry, BY_RELEASE_DATE included, with no filtering by needShow.
     */
    override fun getAllValues(): List<SortType> = entries

    override fun needShow(isArchive: Boolean): Boolean = when (this) {
        // Only the release-date field depends on the flag. Every other entry is visible in both
        // modes.
        BY_RELEASE_DATE -> isArchive
        else -> true
    }

    companion object {
        /**
         * For example, getDefault(true) gives BY_RELEASE_DATE, which needShow(true) shows.
         * getDefault(false) gives BY_CREATION_DATE, which is always shown.
         */
        fun getDefault(isArchive: Boolean): GoodsReturnSortField =
            if (isArchive) BY_RELEASE_DATE else BY_CREATION_DATE
    }
}
