/*
 * Events sent out of the details screen: open a photo, print the given price tags, or finish while
 * carrying a print flag.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.model

import ru.x5.mrm.core.model.ProductPriceTag

sealed class StatisticsDetailsRouteEvent {
    class OpenGallery(val photo: String) : StatisticsDetailsRouteEvent()
    class PrintPriceTag(val priceTags: List<ProductPriceTag>) : StatisticsDetailsRouteEvent()
    class Finish(val isPrintPriceTag: Boolean) : StatisticsDetailsRouteEvent()
}
