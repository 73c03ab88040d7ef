/*
 * Sealed set of inputs the screen's handler receives. Parameterless objects cover clicks and
 * lifecycle signals. Classes carry a product PLU, a scanned barcode, a changed quantity or an
 * add-product result.
 */
package ru.x5.mrm.rollcages.manage.change.model

import ru.x5.manageRc.change.product.add.AddProductResult
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ChangeRcEvent {
    object Init : ChangeRcEvent()
    object ScanClick : ChangeRcEvent()
    object CompleteClick : ChangeRcEvent()
    object ClearClick : ChangeRcEvent()
    object BackClick : ChangeRcEvent()
    object HighlightEnd : ChangeRcEvent()
    class ProductClick(val plu: String) : ChangeRcEvent()
    class ProductDeleteClick(val plu: String) : ChangeRcEvent()
    class ScanResult(val barcode: UiBarcode?) : ChangeRcEvent()
    /**
     * Quantity is nullable, so handlers must treat an absent value separately from zero.
     */
    class ProductChangeResult(val plu: String, val quantity: Float?) : ChangeRcEvent()
    class ProductAddResult(val result: AddProductResult) : ChangeRcEvent()
}
