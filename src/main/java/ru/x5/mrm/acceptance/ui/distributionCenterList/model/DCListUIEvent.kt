/*
 * Actions and outside results the screen posts to the view model: Init and taps, authorization
 * success, scanned barcodes, and the number of pallet photos sent.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class DCListUIEvent {
    data object Init : DCListUIEvent()
    data object Back : DCListUIEvent()
    data object OpenScan : DCListUIEvent()
    class PalletPhotosSent(val sentPhotosCount: Int) : DCListUIEvent()
    class OpenArrival(val id: Long) : DCListUIEvent()
    data object GkAuthSuccess : DCListUIEvent()
    data object SealControlClick : DCListUIEvent()
    class ScanResult(val barcode: UiBarcode) : DCListUIEvent()
}
