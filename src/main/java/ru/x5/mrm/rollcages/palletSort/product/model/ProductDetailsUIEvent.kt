/*
 * User events the product details screen posts: initialisation with pallet number and PLU, back,
 * complete and scan clicks, and a scanned barcode.
 */
package ru.x5.mrm.rollcages.palletSort.product.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ProductDetailsUIEvent {

    class Init(val palletNumber: String, val plu: String) : ProductDetailsUIEvent()

    data object BackClick : ProductDetailsUIEvent()

    data object CompleteClick : ProductDetailsUIEvent()

    data object ScanClick : ProductDetailsUIEvent()

    class ScanResult(val barcode: UiBarcode) : ProductDetailsUIEvent()
}
