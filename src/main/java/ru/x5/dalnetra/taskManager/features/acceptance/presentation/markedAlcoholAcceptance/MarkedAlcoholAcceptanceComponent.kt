/*
 * Contract for the screen that accepts marked alcohol: the UI sends Intent values, reads State and
 * follows Route values to open scanning or go back. Init delivers the screen data, and the
 * production date entry appears as a separate child in a slot.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition

/**
 * Базовый компонент экрана приемки алкогольной продукции с ДМ.
 */
internal interface MarkedAlcoholAcceptanceComponent : ScreenMviComponent<
    MarkedAlcoholAcceptanceComponent.Intent,
    MarkedAlcoholAcceptanceComponent.State,
    MarkedAlcoholAcceptanceComponent.Effect,
    MarkedAlcoholAcceptanceComponent.Route> {

    /**
     * A Decompose ChildSlot holds zero or one child, so at most one production date entry
     * component exists at a time; the star projection hides its configuration type from callers.
     */
    val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>

    /**
     * With all defaults, the state shows a screen that is not loading, has no mode or position
     * yet, and shows no error or empty state.
     */
    data class State(
        val isLoading: Boolean = false,
        /** Режим приемки. */
        val acceptanceMode: UiMarkedAlcoholAcceptanceMode? = null,
        /** Позиция приемки. */
        val position: UiMarkedAlcoholPosition? = null,
        /** Флаг ошибки при загрузке информации о приемке. */
        val loadInfoError: Boolean = false,
        /** Флаг отображения пустого состояния для экрана ввода даты производства. */
        val showProductionDateEmptyState: Boolean = false,
    ) : UiState

    /**
     * Each user action on the screen, and each retry or initialization event, reaches the
     * component as one of these intents.
     */
    sealed interface Intent : UiIntent {

        data object ReadyClick : Intent
        data object SaveClick : Intent
        data object CancelClick : Intent
        data object ScanClick : Intent
        data class ScanResult(val barcode: UiBarcode) : Intent
        data object CorrectionClick : Intent
        data object SumClick : Intent
        /**
         * The quantity is nullable, so this intent can also report an input that holds no number.
         */
        data class QuantityChange(val currentQuantity: Float?) : Intent
        data object TakeOverQuantityClick : Intent

        /** Событие успешно введенной даты производства. */
        data class EnteredProductionDate(val productionDate: LocalDate) : Intent

        /** Событие попытки повторного ввода даты производства. */
        data object RetryEnterProductionDate : Intent

        /** Событие попытки повторной загрузки информации о приемке. */
        data object RetryLoadInfo : Intent

        /** Событие инициализации данных приемки. */
        data class Init(val screenData: MarkedAlcoholAcceptanceScreenData) : Intent

        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Carries the scan screen's texts: its title, the manual entry title and the message for a
         * wrong barcode format.
         */
        data class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
        data object Back : Route
    }
}
