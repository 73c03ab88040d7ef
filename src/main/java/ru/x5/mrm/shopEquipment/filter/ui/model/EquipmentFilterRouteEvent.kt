/*
 * Sealed set of navigation requests from the equipment filter: open the status or category sheet
 * with current ids, open a date picker, or finish with an optional Filter.
 */
package ru.x5.mrm.shopEquipment.filter.ui.model

import java.util.Date

import ru.x5.mrm.core.data.Filter

/**
 * События навигации для фильтра техники
 *
 */
sealed class EquipmentFilterRouteEvent {
    class OpenStatusesBottomSheet(val chosenStatuses: List<Int>) : EquipmentFilterRouteEvent()
    /**
     * Each date picker receives both bounds, and either may be null.
     */
    class OpenStartDate(val startDate: Date?, val endDate: Date?) : EquipmentFilterRouteEvent()
    class OpenEndDate(val startDate: Date?, val endDate: Date?) : EquipmentFilterRouteEvent()
    class OpenCategoriesBottomSheet(val chosenCategories: List<Int>) : EquipmentFilterRouteEvent()
    class Finish(val filter: Filter?) : EquipmentFilterRouteEvent()
}
