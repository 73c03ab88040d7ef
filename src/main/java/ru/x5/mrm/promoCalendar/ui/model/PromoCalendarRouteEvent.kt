/*
 * Navigation and message events for the promo calendar screen; each subclass carries the data its
 * target needs.
 */
package ru.x5.mrm.promoCalendar.ui.model

import java.util.Date

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class PromoCalendarRouteEvent {

    /**
     * Passes categories and promotion types as integer ids rather than objects, plus a flag
     * marking the first screen.
     */
    class Filter(
        val isFirstScreen: Boolean,
        val dateFrom: Date?, val dateEnd: Date?,
        val categories: List<Int>, val promoTypes: List<Int>,
        val showChildPrice: Boolean
    ) : PromoCalendarRouteEvent()

    class OpenLayoutSettings(val selectedLayout: Layout?) : PromoCalendarRouteEvent()

    class Gallery(val photos: List<String>, val currentPosition: Int) : PromoCalendarRouteEvent()

    class Print(val priceTags: List<ProductPriceTag>) : PromoCalendarRouteEvent()

    class ShowDialogMessage(val message: String) : PromoCalendarRouteEvent()
    class ShowMessage(val message: String) : PromoCalendarRouteEvent()

    /**
     * Carries a title, message and PLU for the dialog shown on an invalid layout.
     */
    class ShowPrintAirInvalidLayoutDialogMessage(
        val title: String, val message: String, val plu: String
    ) : PromoCalendarRouteEvent()

}
