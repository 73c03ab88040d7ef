/*
 * Defines the contract for the marking-check screen: the state it renders, the intents the view
 * sends and the routes it can ask for. Intents carry the shown product or a scanned barcode.
 * Routes go back, to the scanner, or to the markdown or write-off screens with their navigation
 * data.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode

interface MarkingCheckScreenComponent :
    BaseScreenComponent<MarkingCheckScreenComponent.Intent, MarkingCheckScreenComponent.State, MarkingCheckScreenComponent.Effect, MarkingCheckScreenComponent.Route> {

    /**
     * By default the product is Loading and no full-screen loader is shown.
     */
    data class State(
        val uiMarkingProduct: MarkingProductDataState<UiMarkingProduct> = MarkingProductDataState.Loading,
        val fullScreenLoading: Boolean = false
    ) : BaseUiState

    sealed interface Intent : BaseUiIntent {
        data object BackClick : Intent
        /**
         * These are plain classes, not data classes, so equality is by identity and two clicks
         * never compare equal.
         */
        class ActionButtonClick(val uiMarkingProduct: UiMarkingProduct) : Intent
        class ScannerButtonClick : Intent
        /**
         * The barcode is nullable, so a handler must cope with a result that carries none.
         */
        class ScannerResult(val uiBarcode: UiBarcode?) : Intent
    }

    sealed interface Route : BaseRoute {
        data object Back : Route
        data object Scanner : Route
        data class Markdown(val kmpToUnaMarkdownNavigationData: KmpToUnaMarkdownNavigationData) :
            Route
        data class WriteOff(val writeOffDocumentPositionScreenData: WriteOffDocumentPositionScreenData) :
            Route
    }

    sealed interface Effect : BaseUiEffect
}
