/*
 * Lists every action and result the screen can raise as one sealed hierarchy, so a `when` over it
 * can cover each case without an else branch. Events with no data are data objects, singletons
 * with readable toString and equality; events that need context carry a product id, task id,
 * filter type, layout, list action or scanned barcode.
 */
package ru.x5.mrm.top.v2.ui.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class TopTaskUIEvent {
    /**
     * Init is a plain class, so two instances with the same taskId are not equal and its toString
     * shows no fields; the same holds for every other class-based event here.
     */
    class Init(
        val taskId: String
    ) : TopTaskUIEvent()

    data object GkAuthSuccess : TopTaskUIEvent()

    data object Instruction : TopTaskUIEvent()

    class ProductPhotoClick(
        val productId: String
    ) : TopTaskUIEvent()

    data object Start : TopTaskUIEvent()

    data object Pause : TopTaskUIEvent()

    data object Resume : TopTaskUIEvent()

    data object Complete : TopTaskUIEvent()

    data object ReassignClick : TopTaskUIEvent()

    data object Reassigned : TopTaskUIEvent()
    data object BringBack : TopTaskUIEvent()

    /**
     * Carries the chosen filter type only, not the filter list.
     */
    class ProductFilterSelected(
        val filterType: TopTaskProductFilters.FilterType
    ) : TopTaskUIEvent()

    class ProductPutOnShelfClick(
        val productId: String
    ) : TopTaskUIEvent()

    class ProductOnShelfClick(
        val productId: String
    ) : TopTaskUIEvent()

    class ProductNotOnShelfClick(
        val productId: String
    ) : TopTaskUIEvent()

    class ProductNoProductClick(
        val productId: String
    ) : TopTaskUIEvent()

    class ProductMovementsClick(
        val productId: String
    ) : TopTaskUIEvent()

    data object ExecutorClick : TopTaskUIEvent()

    class SelectedLayout(val layout: Layout) : TopTaskUIEvent()

    data object PrinterSettingsClick : TopTaskUIEvent()

    data object LayoutSettingsClick : TopTaskUIEvent()

    data object PrintSettingsClick : TopTaskUIEvent()

    class ProductPrintClick(
        val productId: String
    ) : TopTaskUIEvent()

    data object BackClick : TopTaskUIEvent()

    class ProductTypesettingClick(
        val productId: String
    ) : TopTaskUIEvent()

    data object ScanClick : TopTaskUIEvent()

    data object PrintClick : TopTaskUIEvent()

    /**
     * Carries the new list action, which matches the productsListAction field of the screen state.
     */
    class ProductsListActionChanged(
        val action: ProductsListAction
    ) : TopTaskUIEvent()

    /**
     * Holds the scanned barcode as a UI model, with a trailing comma allowing more fields later.
     */
    class ScanResult(
        val scannedBarcode: UiBarcode,
    ) : TopTaskUIEvent()
}
