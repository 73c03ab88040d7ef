/*
 * User and system inputs fed to the roll cage details screen logic; Init supplies the roll cage
 * identity, and the rest report clicks, scan results or bottom-sheet results, mostly keyed by
 * product PLU.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.model

import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus
import ru.x5.mrm.rollcages.layout.ui.product.add.AddProductResult
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class RollCageDetailsUIEvent {
    class Init(val rollCageId: String, val rollCageNumber: String) : RollCageDetailsUIEvent()
    /**
     * Carries the same flag as needToScanRc in the screen state, choosing between a roll cage scan
     * and a product scan.
     */
    class ScanClick(val needToScanRc: Boolean) : RollCageDetailsUIEvent()
    class ProductPhotoClick(val plu: String) : RollCageDetailsUIEvent()
    class ProductPrintClick(val plu: String) : RollCageDetailsUIEvent()
    class ProductLeftOnRcResult(val plu: String, val quantity: Float?) : RollCageDetailsUIEvent()
    class ProductStatusChange(val plu: String, val status: ProductLayoutStatus) : RollCageDetailsUIEvent()
    class ProductDeleteClick(val plu: String) : RollCageDetailsUIEvent()
    class ProductAddResult(val result: AddProductResult) : RollCageDetailsUIEvent()
    /**
     * Data objects get a readable toString and structural equality, while the plain classes above
     * compare by identity.
     */
    data object BackClick : RollCageDetailsUIEvent()
    data object PrintQueueClick : RollCageDetailsUIEvent()
    data object PrintSettingsClick : RollCageDetailsUIEvent()
    data object HighlightEnd : RollCageDetailsUIEvent()
    class ScanResult(val barcode: UiBarcode) : RollCageDetailsUIEvent()
    data object CompleteClick : RollCageDetailsUIEvent()
}
