/*
 * Every user action and lifecycle signal the edit screen sends to
 * InventoryLocalEditViewModel.handleUIEvent, which handles each subtype in one when expression.
 * Product actions identify the product by PLU, not by id, and the view model ignores a PLU it
 * cannot find in its edited list. A stock change carries a nullable Float, and a null is written
 * to currentStock as it is. Events without data are singletons.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit.model

import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InventoryLocalEditUIEvent {
    class ScanResult(val scannedBarcode: UiBarcode) : InventoryLocalEditUIEvent()

    data object SendButtonClick : InventoryLocalEditUIEvent()
    data object ScanButtonClick : InventoryLocalEditUIEvent()
    data object BackClick : InventoryLocalEditUIEvent()
    data object FilterClick : InventoryLocalEditUIEvent()

    class ApplyFilter(val filter: InventoryLocalFilter) : InventoryLocalEditUIEvent()
    class ProductDeleteClick(val plu: String) : InventoryLocalEditUIEvent()
    class ProductPhotoClick(val plu: String) : InventoryLocalEditUIEvent()

    data object AppendProducts : InventoryLocalEditUIEvent()

    data object RetryLoadProducts : InventoryLocalEditUIEvent()

    data object Init : InventoryLocalEditUIEvent()
    data object Clear : InventoryLocalEditUIEvent()

    data object HighlightComplete : InventoryLocalEditUIEvent()

    class ProductCurrentStockChanged(
        val plu: String,
        val currentStock: Float?,
    ) : InventoryLocalEditUIEvent()
}
