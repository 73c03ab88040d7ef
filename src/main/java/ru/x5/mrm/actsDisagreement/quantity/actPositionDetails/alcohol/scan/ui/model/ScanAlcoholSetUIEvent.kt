/*
 * Closed set of screen inputs: Init passes ScanAlcoholSetData, NewBarcode passes a UiBarcode, and
 * the other five are payload-free data objects, so a when over the type can be exhaustive.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ScanAlcoholSetUIEvent {
    /**
     * Init and NewBarcode are plain classes, so events with equal payloads are separate, unequal
     * objects, unlike the data objects below.
     */
    class Init(val data: ScanAlcoholSetData) : ScanAlcoholSetUIEvent()
    class NewBarcode(val barcode: UiBarcode) : ScanAlcoholSetUIEvent()
    data object SettingsClick : ScanAlcoholSetUIEvent()
    data object BackClick : ScanAlcoholSetUIEvent()
    data object GkAuthSuccess : ScanAlcoholSetUIEvent()
    data object Complete : ScanAlcoholSetUIEvent()
    data object Notified : ScanAlcoholSetUIEvent()
}
