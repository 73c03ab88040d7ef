/*
 * Navigation requests emitted by the roll cage details screen; each subclass carries only the data
 * its destination needs, and Back and PrintSettings are singletons because they carry none.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.layout.domain.product.model.Product

sealed class RollCageDetailsRouteEvent {
    object Back : RollCageDetailsRouteEvent()
    class Scan(val isRcScan: Boolean) : RollCageDetailsRouteEvent()
    class AddProductBottomSheet(val product: Product) : RollCageDetailsRouteEvent()
    /**
     * photoIndex is the start position within photos; it is not range-checked here.
     */
    class Gallery(val photos: List<String>, val photoIndex: Int) : RollCageDetailsRouteEvent()
    class PrintQueue(val priceTags: List<ProductPriceTag>) : RollCageDetailsRouteEvent()
    object PrintSettings : RollCageDetailsRouteEvent()
    class LeftProductBottomSheet(val plu: String, val unit: ProductUnit) : RollCageDetailsRouteEvent()
}
