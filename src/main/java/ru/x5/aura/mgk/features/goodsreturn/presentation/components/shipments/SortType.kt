/*
 * Defines the sort options for the shipment list, each tied to the string resource shown as its
 * label through the common sort interface. Sort lists built from this type get these five options
 * in declaration order from getAllValues. needShow defers entirely to the common interface's
 * default, and DEFAULT names creation date as the fallback.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_confirmation_positions_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_creation_date_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_positions_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_recipient_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.sort.SortType as CommonSortType

enum class SortType : CommonSortType {

    BY_CREATE_DATE,
    BY_RECIPIENT,
    BY_TYPE,
    BY_POSITIONS_COUNT,
    BY_CONFIRMED_POSITIONS_COUNT,
    ;

    /**
     * The when covers all five entries with no else branch, so adding an entry without a label
     * stops compilation.
     */
    @Composable
    override fun getDisplayName(): StringResource = when (this) {
            BY_CREATE_DATE -> Res.string.shipment_list_creation_date_title
            BY_RECIPIENT -> Res.string.shipment_list_recipient_title
            BY_TYPE -> Res.string.shipment_list_type
            BY_POSITIONS_COUNT -> Res.string.shipment_list_positions_count
            BY_CONFIRMED_POSITIONS_COUNT -> Res.string.shipment_list_confirmation_positions_count
        }

    /**
     * getAllValues returns this enum's entries, so a sort list built from this type shows only these
     * five options, in declaration order.
     */
    override fun getAllValues(): List<CommonSortType> = entries

    /**
     * Adds nothing of its own, so whether an option appears for archive or non-archive lists is
     * decided by the inherited default.
     */
    override fun needShow(isArchive: Boolean): Boolean {
        return super.needShow(isArchive)
    }

    companion object {
        /**
         * Points at the first declared entry.
         */
        val DEFAULT = BY_CREATE_DATE
    }
}
