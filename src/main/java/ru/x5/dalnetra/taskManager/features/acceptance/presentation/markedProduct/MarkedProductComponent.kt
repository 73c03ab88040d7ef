/*
 * Declares the contract for a marked-product screen built on the shared MVI screen component:
 * callers send Intent values, observe State, and handle Route values for navigation. Intents cover
 * screen start-up, results returned from scanning and production-date entry, button clicks and
 * incoming barcodes. A separately exposed slot can host one production-date entry child.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductDescriptionViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductHeaderViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent

internal interface MarkedProductComponent :
    ScreenMviComponent<MarkedProductComponent.Intent, MarkedProductComponent.State, MarkedProductComponent.Effect, MarkedProductComponent.Route> {

    /**
     * Decompose value holding a ChildSlot, which contains at most one production-date entry child;
     * the star projection leaves the slot's configuration type open.
     */
    val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>

    sealed interface Intent : UiIntent {

        // scannedCis is nullable, so the screen can start with only a position id.
        data class Init(
            val positionId: String,
            val scannedCis: String?
        ) : Intent

        data class ScanAddResult(
            val scannedQuantity: Float,
            val isOpenAcceptance: Boolean
        ) : Intent

        // Returns the chosen date together with the CIS it belongs to, which may be null.
        data class EnterProductionDateResult(
            val scannedCis: String?,
            val productionDate: LocalDate
        ) : Intent

        data object BackClick : Intent

        data object ReadyClick : Intent

        data object ClearClick : Intent

        data object ScanClick : Intent

        data class NewBarcode(val barcode: UiBarcode) : Intent
    }

    /**
     * The defaults describe the screen before any data arrives: not loading, no view data,
     * clearing disabled and a zero quantity.
     */
    data class State(
        val isLoading: Boolean = false,
        val descriptionData: MarkedProductDescriptionViewData? = null,
        val countViewData: MarkedProductHeaderViewData? = null,
        val isClearAvailable: Boolean = false,
        val quantity: Float = 0f
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
        data class Scan(val positionScanData: MarkedProductScanData) : Route
        data class OpenAcceptance(val id: String) : Route
    }

    /**
     * Effect declares no cases of its own.
     */
    sealed interface Effect : UiEffect
}
