/*
 * Navigation commands the filter screen emits: closing, returning the chosen Filters, or opening
 * the category, promo-type or date dialogs with their current values.
 */
package ru.x5.mrm.promoCalendar.ui.filter.model

import java.util.Date

import ru.x5.mrm.core.bottomSheet.FilterBottomSheet
import ru.x5.mrm.promoCalendar.ui.model.Filters

sealed class PromoCalendarFilterRouteEvent {
    object CloseFirstScreen : PromoCalendarFilterRouteEvent()
    object Close : PromoCalendarFilterRouteEvent()
    class Result(val filters: Filters) : PromoCalendarFilterRouteEvent()
    class OpenCategorySelectorDialog(val categories: List<Int>) : PromoCalendarFilterRouteEvent()
    class OpenPromoTypeDialog(val dialogData: FilterBottomSheet.DialogData) : PromoCalendarFilterRouteEvent()
    /**
     * Both range dates are required here, unlike in Load, while either constraint bound may be
     * absent.
     */
    class OpenDatePicker(
        val dateFrom: Date,
        val dateEnd: Date,
        val constraintStart: Date?,
        val constraintEnd: Date?
    ) : PromoCalendarFilterRouteEvent()
}
