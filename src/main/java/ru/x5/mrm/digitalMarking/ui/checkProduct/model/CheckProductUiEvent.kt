/*
 * Actions on the check-product screen, kept sealed so a when over them can be exhaustive.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class CheckProductUiEvent {

    /**
     * Init and ScanResult are plain classes, so two instances are equal only if they are the same
     * object.
     */
    class Init(val datamatrixInfo: UiDatamatrixInfo) : CheckProductUiEvent()

    data object Scan : CheckProductUiEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : CheckProductUiEvent()

    data object BackClick : CheckProductUiEvent()

    data object ReadyClick : CheckProductUiEvent()

    data object GkAuthSuccess : CheckProductUiEvent()
}
