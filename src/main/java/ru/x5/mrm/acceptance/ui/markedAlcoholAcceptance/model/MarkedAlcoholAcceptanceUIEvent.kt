/*
 * User and result inputs to the marked-alcohol acceptance screen, as a sealed hierarchy so an
 * exhaustive when handles every case. Init, QuantityChange, ScanResult and EnteredProductionDate
 * carry values as plain classes, equal only by identity; the rest are singletons.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model

import java.time.LocalDate
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceScreenData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkedAlcoholAcceptanceUIEvent {
    class Init(val screenData: MarkedAlcoholAcceptanceScreenData): MarkedAlcoholAcceptanceUIEvent()
    /**
     * The quantity is nullable, so a handler must cover a missing value as well as a number.
     */
    class QuantityChange(val currentQuantity: Float?): MarkedAlcoholAcceptanceUIEvent()
    data object TakeOverQuantityClick: MarkedAlcoholAcceptanceUIEvent()
    class ScanResult(val barcode: UiBarcode): MarkedAlcoholAcceptanceUIEvent()
    data object SaveClick: MarkedAlcoholAcceptanceUIEvent()
    data object CorrectionClick: MarkedAlcoholAcceptanceUIEvent()
    data object ScanClick: MarkedAlcoholAcceptanceUIEvent()
    data object CancelClick: MarkedAlcoholAcceptanceUIEvent()
    data object BackClick: MarkedAlcoholAcceptanceUIEvent()

    data object RetryLoadInfo: MarkedAlcoholAcceptanceUIEvent()

    data object GkAuthSuccess: MarkedAlcoholAcceptanceUIEvent()

    /**
     * A LocalDate carries only the calendar date, with no time or zone.
     */
    class EnteredProductionDate(val productionDate: LocalDate): MarkedAlcoholAcceptanceUIEvent()

    data object RetryEnterProductionDate: MarkedAlcoholAcceptanceUIEvent()

    data object ReadyClick: MarkedAlcoholAcceptanceUIEvent()

    data object SumClick: MarkedAlcoholAcceptanceUIEvent()
}
