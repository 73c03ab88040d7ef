/*
 * Declares the scan screen's state, intents and routes. DefaultPriceCheckScanComponent updates
 * this state, handles these intents and emits these routes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrinterState

/**
 * Контракт экрана сканирования в задании проверки цен: состояние принтера и отправки,
 * обработка [Intent.BarcodeScanned] и переход к настройкам принтера.
 */
interface PriceCheckScanComponent : BaseScreenComponent<PriceCheckScanComponent.Intent, PriceCheckScanComponent.State, Nothing, PriceCheckScanComponent.Route> {

    /**
     * The child scanner, whose codes come back to the screen as BarcodeScanned intents.
     */
    val scanner: ScannerComponent

    /**
     * printerState stays Loading until the printer flow emits or a failed printer fetch switches
     * it to Disabled. isSubmitting is true while a scan is being processed.
     */
    data class State(
        val printerState: MobilePrinterState = MobilePrinterState.Loading,
        val isSubmitting: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data class BarcodeScanned(val barcode: UiBarcode) : Intent
        data object PrinterSettingsClicked : Intent
    }

    /**
     * Back is routed after a finished scan, after any closing dialog, and from the scanner's own
     * back action.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data object PrinterSettings : Route
    }
}
