/*
 * Inputs the product list screen sends to its handler: initialization with a department and an
 * optional PLU, back, refresh and scan clicks, loading more products, per-product actions, scan
 * results and the end of a highlight.
 */
package ru.x5.mrm.qualityHour.productList.ui.model

import androidx.compose.runtime.Stable
import ru.x5.una.features.scan.common.ui.model.UiBarcode

internal sealed class ProductListUIEvent {
    @Stable
    class Init(val departmentId: Int, val productPlu: String?) : ProductListUIEvent()
    data object BackClick : ProductListUIEvent()
    data object RefreshClick: ProductListUIEvent()
    data object ProductsAppend : ProductListUIEvent()

    @Stable
    class ItemClick(val productId: String) : ProductListUIEvent()

    data object DetailsClosedWithChange : ProductListUIEvent()

    @Stable
    class PhotoClick(val productId: String) : ProductListUIEvent()
    @Stable
    class SoldOutClick(val productId: String) : ProductListUIEvent()
    data object ScanClick : ProductListUIEvent()
    /**
     * Unlike the per-product events, which carry a product id, this one carries the barcode
     * returned by the scanner.
     */
    class ScanResult(val barcode: UiBarcode) : ProductListUIEvent()
    data object HighlightComplete: ProductListUIEvent()
}
