/*
 * Sealed set of route events for the price tag verification screen: plain signals for scanning and
 * finishing, plus events carrying tags to print, the current layout, or gallery photos with a
 * start index.
 */
package ru.x5.mrm.priceTagVerification.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class PriceTagVerificationRouteEvent {

    data object Scan : PriceTagVerificationRouteEvent()

    data object Finish : PriceTagVerificationRouteEvent()

    class Print(val productPriceTags: List<ProductPriceTag>) : PriceTagVerificationRouteEvent()

    class OpenLayoutSettings(val selectedLayout: Layout?) : PriceTagVerificationRouteEvent()

    class Gallery(val photos: List<String>, val currentPosition: Int) : PriceTagVerificationRouteEvent()
}
