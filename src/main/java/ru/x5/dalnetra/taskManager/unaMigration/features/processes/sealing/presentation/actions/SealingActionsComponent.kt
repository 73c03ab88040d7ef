/*
 * Defines the MVI contract for a screen listing seal actions: the intents the UI sends, the single
 * state it renders, an effect type and the routes the component can request from its host.
 * FilterResult carries the same three optional fields as the Filter route, and SealActionClicked
 * and Details both carry a seal action id. The interface is marked deprecated.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model.UiSealAction

@Deprecated("")
interface SealingActionsComponent : ScreenMviComponent<
    SealingActionsComponent.Intent,
    SealingActionsComponent.State,
    SealingActionsComponent.Effect,
    SealingActionsComponent.Route
    > {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object FilterClick : Intent
        /**
         * Each filter field is nullable, so any of them may be absent in a result.
         */
        class FilterResult(
            val date: LocalDate?,
            val accompanyingSheetNumber: String?,
            val sealNumber: String?,
        ) : Intent
        class SealActionClicked(val sealActionId: String) : Intent
        data object InstallSealClicked : Intent
        data object RemoveSealClicked : Intent
        data object SendPendingSealsClick : Intent
        data object CreateActionResult : Intent
        class ScanResult(val barcodes: List<UiBarcode>) : Intent
    }

    // The defaults describe an empty, idle screen: no actions, no banner, no active filter and
    // zero pending seals. Groups are keyed by LocalDateTime, so two actions share a list only if
    // their timestamps are equal, not merely their calendar day.
    data class State(
        val sealActionsByDate: Map<LocalDateTime, List<UiSealAction>> = emptyMap(),
        val isPendingBannerVisible: Boolean = false,
        val isFilterActive: Boolean = false,
        val pendingSealCount: Int = 0,
        val isLoading: Boolean = false,
    ) : UiState

    // Effect has no subtypes, so no effect value can be built from this contract.
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        class Filter(
            val date: LocalDate?,
            val accompanyingSheetNumber: String?,
            val sealNumber: String?,
        ) : Route

        class Details(val sealActionId: String) : Route

        /**
         * Several seal numbers travel in a list, while the accompanying sheet number is a single
         * optional value.
         */
        class CreateOperation(
            val actionType: SealActionType,
            val accompanyingSheetNumber: String?,
            val sealNumbers: List<String>,
        ) : Route

        /**
         * Only the title may be null; the description and both messages must always be supplied.
         */
        class SealsScan(
            val title: String?,
            val description: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route

        class AccompanyingSheetScan(
            val title: String?,
            val description: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
    }
}
