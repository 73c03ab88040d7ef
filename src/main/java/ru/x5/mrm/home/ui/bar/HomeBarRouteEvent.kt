/*
 * Defines the closed set of navigation events the home bar can emit. Most are plain objects, and
 * the rest carry the data their target needs: a scanned barcode, price tags to print, the stores
 * to choose from, or whether back navigation is allowed on the blocked screen.
 */
package ru.x5.mrm.home.ui.bar

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.home.domain.choiceStore.Store
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class HomeBarRouteEvent {
    /**
     * The barcode is nullable, so a single scan can be routed without a scanned barcode.
     */
    class SingleScan(val barcode: UiBarcode?)
        : HomeBarRouteEvent()

    data object MultiScan : HomeBarRouteEvent()

    data object Auth : HomeBarRouteEvent()

    data object Profile : HomeBarRouteEvent()

    class PrintPriceTag(val priceTags: List<ProductPriceTag>)
        : HomeBarRouteEvent()

    data object CreateTask : HomeBarRouteEvent()

    data object AdminTask : HomeBarRouteEvent()

    data object SendPhoto : HomeBarRouteEvent()

    data object ExpirationCalculator : HomeBarRouteEvent()

    data object MarkScan : HomeBarRouteEvent()

    class ChoiceStore(val stores: List<Store>)
        : HomeBarRouteEvent()

    data object CookedFactoryCheck : HomeBarRouteEvent()

    class BlockedApp(val isBackAllowed: Boolean)
        : HomeBarRouteEvent()

    data object GkAuthScreen : HomeBarRouteEvent()
}
