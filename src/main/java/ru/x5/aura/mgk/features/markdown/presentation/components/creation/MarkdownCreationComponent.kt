/*
 * Declares the screen contract for creating a markdown. User actions arrive as Intent values, the
 * screen renders an immutable State, and navigation leaves through Route values. State keeps raw
 * busy and sheet-visibility flags, and its derived properties turn them into enable rules kept in
 * one place.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MarkdownCreationComponent :
    BaseScreenComponent<
            MarkdownCreationComponent.Intent,
            MarkdownCreationComponent.State,
            MarkdownCreationComponent.Effect,
            MarkdownCreationComponent.Route,
            > {

    sealed interface Intent : UiIntent {
        data object SetInitialData : Intent
        data object FetchPrinters : Intent
        data object BackClick : Intent
        data object ScanClick : Intent
        data object QuantityIncrement : Intent
        data object QuantityDecrement : Intent
        /**
         * The quantity is nullable, unlike the markdown price below, so whatever handles this
         * intent must decide what a null value means for the state.
         */
        data class QuantityChanged(val quantity: Double?) : Intent
        data object PriceClick : Intent
        data class MarkdownPriceChanged(val price: Double) : Intent
        data object CantScanClick : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data class PrinterSelected(val printerName: String) : Intent
        data object DismissPriceSheet : Intent
        data object DismissPrinterSheet : Intent
        data object Create : Intent
        data object OpenPrintSettings : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * printedMessage is nullable, so a Created route can be emitted with no print message to
         * show.
         */
        data class Created(val printedMessage: String?) : Route
        data object OpenPrintSettings : Route
        data object OpenScanner : Route
        data object Back : Route
    }

    data class State(
        val creator: MarkdownCreator,
        val isClearingCises: Boolean = false,
        val isCreating: Boolean = false,
        val isCisScanInProgress: Boolean = false,
        val printers: List<Printer> = emptyList(),
        val isPrinterSheetVisible: Boolean = false,
        val isPriceSheetVisible: Boolean = false,
    ) : UiState {

        val isLoading: Boolean
            get() = isClearingCises || isCreating

        /**
         * Creation needs no pending clear or create, no CIS scan in progress and a positive
         * quantity; for example, a quantity of 0.0 keeps it disabled even when the screen is idle.
         */
        val createEnabled: Boolean
            get() = !isLoading &&
                    !isCisScanInProgress &&
                    creator.quantity > 0.0

        /**
         * Unlike createEnabled, scanning ignores isClearingCises and isCisScanInProgress. It is
         * blocked only by an ongoing create or by an open printer or price sheet.
         */
        val isScanEnabled: Boolean
            get() = !isCreating &&
                    !isPrinterSheetVisible &&
                    !isPriceSheetVisible
    }

    sealed interface Effect : UiEffect
}
