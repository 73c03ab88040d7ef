/*
 * Defines the MVI contract for a screen of seal action issues grouped under date-time keys. State
 * holds the grouped list, a pending banner flag with its count, filter activity and loading. User
 * taps and scan results arrive as Intents, and navigation leaves as Routes. The filter intent and
 * route share the same three fields, and no Effect subtypes are declared.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.model.CreateActionScreenParams
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.model.UiSealActionIssue

@Deprecated("")
interface InitialEntryComponent :
    ScreenMviComponent<InitialEntryComponent.Intent, InitialEntryComponent.State, InitialEntryComponent.Effect, InitialEntryComponent.Route> {

    /**
     * Every default is empty, false or zero, so a fresh State shows an idle screen with no active
     * filter or banner before any data loads.
     */
    data class State(
        val sealActionsByDate: Map<LocalDateTime, List<UiSealActionIssue>> = emptyMap(),
        val isPendingBannerVisible: Boolean = false,
        val isFilterActive: Boolean = false,
        val pendingSealCount: Int = 0,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object FilterClick : Intent

        data object AccompanyingSheetScanDialogActionClicked : Intent

        /**
         * A plain class rather than a data class, so two instances with the same id are not equal;
         * the same holds for every non-object intent and route here.
         */
        class SealActionClicked(val sealActionId: String ) : Intent

        data object IssueSealClicked : Intent

        /**
         * Each criterion is nullable and mirrors the fields of Route.OpenFilter.
         */
        class ApplyFilter(
            val date: LocalDate?,
            val accompanyingSheetNumber: String?,
            val sealNumber: String?
        ) : Intent

        data object SealIssuedErrorProceedClick : Intent

        class ScanFinished(
            val barcodes: List<UiBarcode>
        ) : Intent
    }

    sealed interface Route : UiRoute {
        class OpenFilter(
            val date: LocalDate?,
            val accompanyingSheetNumber: String?,
            val sealNumber: String?
        ) : Route

        /**
         * Carries three display strings; OpenSealsScan declares the same set.
         */
        class AccompanyingSheetScan(
        val description: String,
        val manualEnterTitle: String,
        val wrongBarcodeFormatMessage: String
        ) : Route

        class OpenSealCreateOperation(val sealActionDetails: CreateActionScreenParams) : Route

        class OpenDetails(val sealActionId: String) : Route

        class OpenSealsScan(
            val description: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
