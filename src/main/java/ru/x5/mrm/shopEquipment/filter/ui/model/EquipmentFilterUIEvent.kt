/*
 * Sealed set of user actions on the equipment filter: init with an optional Bundle, clicks that
 * open the status, date and category choosers, results or cancellations from those choosers, and
 * reset or apply of the whole filter.
 */
package ru.x5.mrm.shopEquipment.filter.ui.model

import android.os.Bundle

import java.util.Date

/**
 * События ui для фильтра оборудования
 *
 */
sealed class EquipmentFilterUIEvent {
    /**
     * The Bundle defaults to null, so Init can be sent with no arguments.
     */
    class Init(val bundle: Bundle? = null) : EquipmentFilterUIEvent()
    object StatusFilterClick : EquipmentFilterUIEvent()
    /**
     * Carries the chosen status ids together with a display title for the filter row.
     */
    class ApplyStatusFilter(
        val chosenStatuses: List<Int>,
        val statusFilterTitle: String
    ) : EquipmentFilterUIEvent()

    object StartDateFilterClick : EquipmentFilterUIEvent()
    /**
     * Carries no data, unlike StartDateSelected, which always holds a non-null Date.
     */
    object StartDateCancel : EquipmentFilterUIEvent()
    class StartDateSelected(
        val startDate: Date
    ) : EquipmentFilterUIEvent()

    object EndDateFilterClick : EquipmentFilterUIEvent()
    object EndDateCancel : EquipmentFilterUIEvent()
    class EndDateSelected(
        val endDate: Date
    ) : EquipmentFilterUIEvent()

    object CategoryFilterClick : EquipmentFilterUIEvent()
    class ApplyCategoryFilter(
        val chosenCategories: List<Int>,
        val categoryFilterTitle: String
    ) : EquipmentFilterUIEvent()

    object ResetFilter : EquipmentFilterUIEvent()
    object ApplyFilter : EquipmentFilterUIEvent()
}
