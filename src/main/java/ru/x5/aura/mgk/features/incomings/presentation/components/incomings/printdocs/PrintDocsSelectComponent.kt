/*
 * Defines the MVI contract for a screen where the user picks print documents for a receipt, sets a
 * copy count and starts printing. State holds the loading and request flags, the document list
 * with check marks, and the copy count, and derives whether printing is allowed. Intents load the
 * list, toggle a document, edit the count, print or go back. Routes lead back, to PrintSuccess or
 * to PrintSettings.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface PrintDocsSelectComponent :
    BaseScreenComponent<
            PrintDocsSelectComponent.Intent,
            PrintDocsSelectComponent.State,
            PrintDocsSelectComponent.Effect,
            PrintDocsSelectComponent.Route
    > {

    data class State(
        val receiptId: Long,
        val isLoading: Boolean = false,
        val copyCount: Int? = DEFAULT_COPY_COUNT,
        val copyCountErrorVisible: Boolean = false,
        val docsList: List<ReceiptPrintDoc> = emptyList(),
        val isRequestCompleted: Boolean = false, // Флаг завершённого запроса на печать
        val systemPrinter: Printer? = null,
        val error: String? = null
    ) : UiState {

        /**
         * Computed once per State copy, so copy(error = ...) refreshes it.
         */
        val hasError = error != null

        /**
         * Example: not loading, request not completed, copyCount 2 and one checked doc gives true;
         * copyCount 11 or null, or no checked doc, gives false.
         */
        val isPrintEnabled = !isLoading && !isRequestCompleted &&
            (copyCount != null) &&
            (copyCount in MIN_COPY_COUNT..MAX_COPY_COUNT) &&
            docsList.any { it.isChecked }

        companion object {
            const val MIN_COPY_COUNT = 1
            const val MAX_COPY_COUNT = 10
            const val DEFAULT_COPY_COUNT = 2
        }
    }

    sealed interface Intent : UiIntent {
        data object LoadDocs : Intent
        data class UpdateItem(val doc: ReceiptPrintDoc) : Intent
        /**
         * Accepts null to match State.copyCount.
         */
        data class UpdateCopyCount(val count: Int?) : Intent
        data object Back : Intent
        data object Print : Intent
    }

    sealed interface Effect : UiEffect
    sealed interface Route : UiRoute {
        data object Back : Route
        data object PrintSuccess : Route
        data object PrintSettings : Route
    }
}
