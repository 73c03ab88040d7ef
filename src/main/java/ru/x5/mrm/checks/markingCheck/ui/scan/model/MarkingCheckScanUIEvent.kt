/*
 * Closed set of events coming from the UI: initialisation, clicks, scan results, auth success and
 * the notification acknowledgement.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan.model

import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkingCheckScanUIEvent {
    class Init(val isInitScreen: Boolean, val data : MarkingCheckScanScreenData) : MarkingCheckScanUIEvent()
    data object Notified : MarkingCheckScanUIEvent()
    data object BackClick : MarkingCheckScanUIEvent()
    data object SettingsClick : MarkingCheckScanUIEvent()
    data object ManualEnterClick : MarkingCheckScanUIEvent()
    /**
     * The barcode is nullable, so handling of this event must cover a null barcode.
     */
    class ScanResult(val barcode: UiBarcode?) : MarkingCheckScanUIEvent()
    data object GkAuthSuccess : MarkingCheckScanUIEvent()
}
