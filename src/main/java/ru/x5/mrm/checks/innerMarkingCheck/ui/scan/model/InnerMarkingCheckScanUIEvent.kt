/*
 * Actions sent into the scan screen's handler, one sealed subclass per user or screen action.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InnerMarkingCheckScanUIEvent {
    class Init(val isInitScreen: Boolean) : InnerMarkingCheckScanUIEvent()
    data object SettingsClick : InnerMarkingCheckScanUIEvent()
    data object Notified : InnerMarkingCheckScanUIEvent()
    data object BackClick : InnerMarkingCheckScanUIEvent()
    /**
     * The barcode is nullable, so a scan event may carry no result.
     */
    class ScanResult(val barcode: UiBarcode?) : InnerMarkingCheckScanUIEvent()
}
