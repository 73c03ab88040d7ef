/*
 * Defines the MVI contract of the write-off scanner screen. The UI renders State and sends Intent
 * values into the component, Effect carries one-off signals such as opening settings, and Route
 * describes navigation out of the screen, including the document id and product handed to the next
 * screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct

interface WriteOffScannerComponent : BaseScreenComponent<
        WriteOffScannerComponent.Intent,
        WriteOffScannerComponent.State,
        WriteOffScannerComponent.Effect,
        WriteOffScannerComponent.Route
        > {

    // isSquareCapture is toggled by BarcodeClick and QrcodeClick, isTS5 is set once from the store
    // network, and isLoading is raised during searches and document lookups.
    data class State(
        val isSquareCapture: Boolean = false,
        val isTS5: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect {
        data object Settings : Effect
    }

    sealed interface Intent : UiIntent {
        /**
         * These two are plain classes, so two instances compare by identity, not by content.
         */
        class NewBarcode(val barcode: UiBarcode) : Intent
        class ScanError(val error: Throwable) : Intent

        data object BackClick : Intent
        data object SettingsClick : Intent
        data object BarcodeClick : Intent
        data object QrcodeClick : Intent
        data object SearchClick : Intent
        data object SearchFrovClick : Intent
    }

    sealed interface Route : UiRoute {
        data class Back(
            val productAdded: Boolean,
        ) : Route

        /**
         * documentId may be null when no document was found. fromDocument is true only when the
         * scanner was opened with a document id.
         */
        data class Position(
            val documentId: Long?,
            val product: WriteOffProduct,
            val fromDocument: Boolean,
        ) : Route

        /**
         * isFrov is true only for SearchFrovClick.
         */
        data class SearchProduct(
            val documentId: Long?,
            val isFrov: Boolean,
        ) : Route
    }
}
