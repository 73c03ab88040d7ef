/*
 * Sealed set of screen inputs, either user actions or notifications, matched as one type;
 * payload-free cases are data objects, and the rest carry a product id, a scan result, a layout or
 * category ids.
 */
package ru.x5.mrm.layout.ui.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class LayoutUIEvent {
    /**
     * As data objects, these cases get value-based equality and a readable toString, unlike the
     * plain objects in LayoutRouteEvent.
     */
    data object ShowScreen : LayoutUIEvent()

    class ScanResult(val barcode: UiBarcode) : LayoutUIEvent()

    /**
     * The new state is passed as a raw Int, not as a typed value.
     */
    class ProductStateChanged(val productId: String, val state: Int) : LayoutUIEvent()

    data object Load : LayoutUIEvent()

    data object Clear : LayoutUIEvent()

    data object Cleared : LayoutUIEvent()

    data object ToStorage : LayoutUIEvent()

    data object Confirm : LayoutUIEvent()

    data object AddProductAfterConfirmation : LayoutUIEvent()

    class Highlight(val productId: String) : LayoutUIEvent()

    class Highlighted(val productId: String) : LayoutUIEvent()

    data object LeaveStorage : LayoutUIEvent()

    class Remove(val productId: String) : LayoutUIEvent()

    data object Scan : LayoutUIEvent()

    class ClickPhoto(val productId: String) : LayoutUIEvent()

    data object OnBackPressed : LayoutUIEvent()

    class SelectedLayout(val layout: Layout?) : LayoutUIEvent()

    data object OpenLayoutSettings : LayoutUIEvent()

    data object Print : LayoutUIEvent()

    data object FilterClick : LayoutUIEvent()

    /**
     * Carries category ids as a List of Int, the same shape as LayoutRouteEvent.Filter.
     */
    class ApplyFilter(val categories: List<Int>) : LayoutUIEvent()
}
