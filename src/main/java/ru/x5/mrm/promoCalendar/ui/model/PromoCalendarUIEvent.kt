/*
 * User and lifecycle events for the promo calendar screen; object subclasses carry no data, while
 * class subclasses carry filter values, a layout or a PLU.
 */
package ru.x5.mrm.promoCalendar.ui.model

import java.util.Date

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class PromoCalendarUIEvent {

    object ShowScreen : PromoCalendarUIEvent()

    object Load : PromoCalendarUIEvent()

    object PromoFilterClick : PromoCalendarUIEvent()

    /**
     * Takes the same fields as the Filter route event except its first-screen flag.
     */
    class ApplyFilter(
        val dateFrom: Date?, val dateEnd: Date?,
        val categories: List<Int>, val promoTypes: List<Int>,
        val showChildPrice: Boolean
    ) : PromoCalendarUIEvent()

    object OpenLayoutSettings : PromoCalendarUIEvent()
    class SelectedLayout(val layout: Layout?) : PromoCalendarUIEvent()

    class ClickPhoto(val plu: String) : PromoCalendarUIEvent()

    class PrintProduct(val plu: String) : PromoCalendarUIEvent()
    class AddPrintQueue(val plu: String) : PromoCalendarUIEvent()
    object Print : PromoCalendarUIEvent()

}
