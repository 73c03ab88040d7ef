/*
 * Lists the fields that goods return positions can be sorted by, and gives each one its display
 * string for the sort picker. The sort UI reaches these through SortType. Visibility and the list
 * of choices come from the SortType overrides. The enum is serializable, so a chosen field can be
 * stored in serialized state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_creation_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_expiration_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_name
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_plu
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_production_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_sort_quantity
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.sort.SortType

/**
 * Fields by which goods return positions can be sorted.
 */
@Serializable
enum class GoodsReturnPositionSortField : SortType {

    BY_CREATION_DATE,
    BY_PLU,
    BY_NAME,
    BY_QUANTITY,
    BY_PRODUCTION_DATE,
    BY_EXPIRATION_DATE;

    /**
     * Delegates to the SortType default, so archive and active documents show the same fields
     * unless that default tells them apart.
     */
    override fun needShow(isArchive: Boolean) = super.needShow(isArchive)

    @Composable
    override fun getDisplayName(): StringResource = when (this) {
        BY_CREATION_DATE -> Res.string.goods_return_positions_sort_creation_date
        BY_PLU -> Res.string.goods_return_positions_sort_plu
        BY_NAME -> Res.string.goods_return_positions_sort_name
        BY_QUANTITY -> Res.string.goods_return_positions_sort_quantity
        BY_PRODUCTION_DATE -> Res.string.goods_return_positions_sort_production_date
        BY_EXPIRATION_DATE -> Res.string.goods_return_positions_sort_expiration_date
    }

    /**
     * Returns every constant in declaration order, so the picker lists creation date first and
     * expiration date last.
     */
    override fun getAllValues(): List<SortType> = entries

    companion object {
        /**
         * Creation date is the field a fresh State starts with.
         */
        val DEFAULT = BY_CREATION_DATE
    }
}
