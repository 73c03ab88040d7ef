/*
 * Models the order-list filters as a sealed set: one chosen ordering, or a list of selected
 * statuses with helpers for emptiness and count.
 */
package unnamed

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

sealed interface UiOrdersFilter {

    data class Ordering(val currentValue:UiOrdersOrderingType): UiOrdersFilter
    data class Status(val currentValues: List<UiOrderStatus>):UiOrdersFilter {
        /**
         * Computed from the list on each read, so it always matches currentValues.
         */
        val isNotEmpty: Boolean
            get() = currentValues.isNotEmpty()

        /**
         * Count of selected statuses, for example 0 when none are chosen.
         */
        val size: Int
            get() = currentValues.size
    }
}
