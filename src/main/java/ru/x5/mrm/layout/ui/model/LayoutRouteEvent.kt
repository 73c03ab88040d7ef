/*
 * Sealed set of navigation and dialog requests: the objects carry no data, while the classes carry
 * what the target needs, such as price tags to print or the photos to show.
 */
package ru.x5.mrm.layout.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.layout.domain.GkProduct
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class LayoutRouteEvent {
    class Print(val priceTags: List<ProductPriceTag>) : LayoutRouteEvent()

    object Scan : LayoutRouteEvent()

    object ShowClearDialog : LayoutRouteEvent()

    object ShowExitsUnsavedActions : LayoutRouteEvent()

    object Finish : LayoutRouteEvent()

    class Filter(val categories: List<Int>) : LayoutRouteEvent()

    class ShowAddProductConfirmationDialog(val product: GkProduct) : LayoutRouteEvent()

    class ShowMessage(val message: String) : LayoutRouteEvent()

    class OpenLayoutSettings(val selectedLayout: Layout?) : LayoutRouteEvent()

    /**
     * currentPosition is used with photos as the index of the photo to show.
     */
    class Gallery(val photos: List<String>, val currentPosition: Int) :
        LayoutRouteEvent()
}
