/*
 * Inputs the product screen handles: Init and ResultFromScanScreen carry screen data, ScanResult
 * carries a barcode, and the click objects carry nothing.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product.model

import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InnerMarkingCheckProductUIEvent {
    class Init(val screenData: InnerMarkingCheckProductScreenData) : InnerMarkingCheckProductUIEvent()
    class ResultFromScanScreen(val screenData: InnerMarkingCheckProductScreenData) : InnerMarkingCheckProductUIEvent()
    /**
     * The barcode is nullable, so handlers must cover a scan that yielded no barcode.
     */
    class ScanResult(val barcode: UiBarcode?) : InnerMarkingCheckProductUIEvent()
    data object BackClick : InnerMarkingCheckProductUIEvent()
    data object ScanClick : InnerMarkingCheckProductUIEvent()
    data object ReadyClick : InnerMarkingCheckProductUIEvent()
}
