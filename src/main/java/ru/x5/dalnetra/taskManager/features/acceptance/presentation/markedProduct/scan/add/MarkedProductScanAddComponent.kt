/*
 * Declares the contract of an MVI screen component: intents bring in initialization data,
 * barcodes, clicks and a production-date result; state holds a loading flag, product name, plu and
 * quantity; routes lead back, to settings or to completion with a quantity. It also exposes a slot
 * for a production-date entry child component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent

interface MarkedProductScanAddComponent :
    ScreenMviComponent<
        MarkedProductScanAddComponent.Intent,
        MarkedProductScanAddComponent.State,
        MarkedProductScanAddComponent.Effect,
        MarkedProductScanAddComponent.Route,
    > {

    /**
     * A ChildSlot holds at most one child at a time, so at most one EnterProductionDateComponent
     * is active; an empty slot means none is active.
     */
    val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>

    sealed interface Intent : UiIntent {
        data class Init(
            val productScanData: MarkedProductScanData,
        ) : Intent

        data object BackClick : Intent
        data object SettingsClick : Intent
        data class NewBarcode(val barcode: UiBarcode) : Intent

        data object CompleteClick : Intent

        // Either scanned code may be null, but the production date is always present.
        data class EnterProductionDateResult(
            val scannedCis: String?,
            val scannedEan: String?,
            val productionDate: LocalDate,
        ) : Intent
    }

    /**
     * The defaults give a state that is not loading, has empty texts and has zero quantity.
     */
    data class State(
        val isLoading: Boolean = false,
        val productName: String = "",
        val plu: String = "",
        val quantity: Float = 0f,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Settings : Route
        /**
         * Because isForced defaults to false, Complete(quantity) alone is a non-forced completion.
         */
        data class Complete(
            val quantity: Float,
            val isForced: Boolean = false,
        ) : Route
    }
}
