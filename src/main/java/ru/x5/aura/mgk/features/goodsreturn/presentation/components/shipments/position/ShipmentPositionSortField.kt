/*
 * Lists the four fields a shipment position overview can be sorted by and gives each a display
 * label. A generic SortType picker can show them and hand the chosen one to the sorting functions.
 * BY_PLU is the default.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.sort.SortType

enum class ShipmentPositionSortField : SortType {
    BY_PLU,
    BY_NAME,
    BY_POSITIONS_COUNT,
    BY_CONFIRMED_POSITIONS_COUNT;

    /**
     * Returns whatever the SortType default gives for the archive flag, the same for every entry.
     */
    override fun needShow(isArchive: Boolean): Boolean {
        return super.needShow(isArchive)
    }

    /**
     * entries keeps declaration order, so getAllValues lists BY_PLU first.
     */
    override fun getAllValues(): List<SortType> = entries

    @Composable
    override fun getDisplayName(): StringResource {
        return when (this) {
            BY_PLU -> Res.string.shipment_position_overview_plu
            BY_NAME -> Res.string.shipment_position_overview_name
            // BY_POSITIONS_COUNT uses the header count label. In the sorter it compares
            // targetQuantity, while BY_CONFIRMED_POSITIONS_COUNT compares quantity.
            BY_POSITIONS_COUNT -> Res.string.shipment_position_overview_header_count
            BY_CONFIRMED_POSITIONS_COUNT -> Res.string.shipment_position_overview_confirmation_count
        }
    }

    companion object {
        /**
         * The same value as the first entry returned by getAllValues.
         */
        val DEFAULT = BY_PLU
    }
}
