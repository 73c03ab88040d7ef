/*
 * Defines the contract of a product screen in the marking check process as an MVI component, where
 * the view sends Intent values, reads an immutable State and is navigated through Route values.
 * State holds everything to display: the product with its marking, alcohol, info, property and
 * mark details, plus loading and scan flags and an optional error dialog. Routes that need data
 * carry it themselves, such as the marks list or the scanner settings.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiAlcoholProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiInfo
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiMark
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model.UiProperty

/**
 * The message is empty, so the compiler warns at each use without naming a replacement.
 */
@Deprecated("")
interface ProductComponent : ScreenMviComponent<ProductComponent.Intent, ProductComponent.State, ProductComponent.Effect, ProductComponent.Route>{

    /**
     * Every field has a default, so State() is the empty start: not loading, no product data,
     * scanning disabled, no marks and no dialog. As a data class, each update can be made with
     * copy.
     */
    data class State(
        val isLoading: Boolean = false,
        val product: UiProduct? = null,
        val markingProduct: UiMarkingProduct? = null,
        val alcoholProduct: UiAlcoholProduct? = null,
        val info: UiInfo? = null,
        val properties: List<UiProperty> = emptyList(),
        val isScanEnabled: Boolean = false,
        val marks: List<UiMark> = emptyList(),
        val errorDialog: ErrorDialog? = null,
    ) : UiState {

        /**
         * The title is nullable but the message is not, so a dialog can have text without a
         * heading.
         */
        data class ErrorDialog(
            val title: String?,
            val message: String,
        )
    }

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object MarksClick : Intent

        data object CompleteClick : Intent

        data object ScanButtonClick : Intent

        data object ErrorDialogDismiss : Intent

        /**
         * Carries the scanned text as a plain string, with no check on its format in this type.
         */
        data class BarcodeScanned(val barcode: String) : Intent

        data object GkAuthSuccess : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Unlike Back and Complete, this route carries the marks list, so the next screen gets it
         * as an argument.
         */
        data class Marks(val marks: List<UiMark>) : Route

        data object Complete : Route

        data class Scanner(val settings: ScannerSettings) : Route

        data object GkAuth : Route
    }
}
