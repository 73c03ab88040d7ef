/*
 * Defines the contract of the marking check screen as a BaseScreenComponent: the UI sends Intent
 * values, reads a State, and navigation goes out as Route values, while the Nothing type argument
 * means no other one-off event can be emitted. State wraps the product in MarkingProductDataState,
 * starting from Loading, and holds at most one Dialog at a time.
 * WriteOffDocumentPositionScreenData appears in the WriteOffConfirmation dialog, the
 * ConfirmWriteOff intent and the WriteOff route, so the same value can pass between them
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

@Deprecated("")
interface MarkingCheckScreenComponent : BaseScreenComponent<MarkingCheckScreenComponent.Intent, MarkingCheckScreenComponent.State, Nothing, MarkingCheckScreenComponent.Route> {

    /**
     * Every field has a default, so State() is a loading screen with no overlay loader, no dialog
     * and the bottom bar shown; changes are made with copy.
     */
    data class State(
        val uiMarkingProduct: MarkingProductDataState<UiMarkingProduct> = MarkingProductDataState.Loading,
        val fullScreenLoading: Boolean = false,
        val dialog: Dialog? = null,
        val showBottomBar: Boolean = true
    ) : UiState

    sealed interface Intent : UiIntent {

        data object BackClick : Intent
        /**
         * A class rather than a data object, so each instance is compared by identity and two
         * clicks never compare equal.
         */
        class ScannerButtonClick() : Intent
        /**
         * The barcode is nullable, so handlers must cover a scan that returns no barcode.
         */
        class ScannerResult(val uiBarcode: UiBarcode?) : Intent
        data object DismissDialog : Intent
        class ActionButtonClick(val uiMarkingProduct: UiMarkingProduct) : Intent

        data class ConfirmWriteOff(val writeOffDocumentPositionScreenData: WriteOffDocumentPositionScreenData) :
            Intent
    }

    sealed interface Route : UiRoute {

        data object Back : Route
        data object Scanner : Route
        data class WriteOff(val writeOffDocumentPositionScreenData: WriteOffDocumentPositionScreenData) :
            Route

        data class Markdown(val auraToUnaMarkdownNavigationData: AuraToUnaMarkdownNavigationData) :
            Route
    }

    sealed interface Dialog {

        data object CisAlreadyInDocument : Dialog
        data object CisSoldOrInAnotherDocument : Dialog
        data object WrongBarcodeFormat : Dialog
        data object MissingMerchandiseGroup : Dialog
        /**
         * Carries the message text shown in the error dialog.
         */
        data class Error(val message: String) : Dialog

        data class WriteOffConfirmation(val writeOffDocumentPositionScreenData: WriteOffDocumentPositionScreenData) :
            Dialog
    }
}
