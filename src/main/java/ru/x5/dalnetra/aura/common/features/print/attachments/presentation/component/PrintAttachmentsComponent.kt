/*
 * Declares the contract for an MVI screen where the user picks a printer and prints attachments.
 * The UI sends Intent values, renders State, and leaves through a Route that may carry a
 * PrintAttachmentScreenResult back to the caller.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface PrintAttachmentsComponent :
    ScreenMviComponent<PrintAttachmentsComponent.Intent, PrintAttachmentsComponent.State, PrintAttachmentsComponent.Effect, PrintAttachmentsComponent.Route> {

    /**
     * Only params lacks a default, so a State built with just params has no printers, no selection
     * and no loading flag set.
     */
    data class State(
        val printers: List<String> = emptyList(),
        val selectedPrinter: String? = null,
        val isLoading: Boolean = false,
        val params: UiPrintAttachmentScreenParameters
    ) : UiState

    /**
     * PrintClick carries the chosen printer name itself rather than relying on selectedPrinter in
     * State.
     */
    sealed interface Intent : UiIntent {
        data class PrintClick(val printerName: String) : Intent
        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Unlike Back, this route returns a result to the screen that opened this one.
         */
        data class BackWithResult(
            val result: PrintAttachmentScreenResult
        ) : Route
    }
}
