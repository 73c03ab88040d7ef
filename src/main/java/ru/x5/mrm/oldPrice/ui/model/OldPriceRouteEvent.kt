/*
 * Sealed set of outward actions the old-price screen can request, each carrying only the data its
 * destination needs; the objects carry none.
 */
package ru.x5.mrm.oldPrice.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class OldPriceRouteEvent {
    object Finish : OldPriceRouteEvent()
    class OpenEmployee(val employeeId: Int) : OldPriceRouteEvent()
    /**
     * Passes the photo paths together with the position to open at.
     */
    class Gallery(
        val photos: List<String>,
        val currentPosition: Int,
    ) : OldPriceRouteEvent()

    object Scan : OldPriceRouteEvent()

    /**
     * The layout is nullable, so the settings can be shown when no layout has been chosen yet.
     */
    class ShowLayoutSettings(
        val selectedLayout: Layout?,
    ) : OldPriceRouteEvent()

    class Instruction(
        val text: String,
    ) : OldPriceRouteEvent()

    class Print(
        val productPriceTags: List<ProductPriceTag>,
    ) : OldPriceRouteEvent()
}
