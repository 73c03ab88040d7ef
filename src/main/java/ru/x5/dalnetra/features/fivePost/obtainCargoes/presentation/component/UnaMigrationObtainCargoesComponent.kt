/*
 * Declares the MVI contract for a screen that lists store cargoes and handles barcode scans, shelf
 * choice, redirection and incident creation. The view sends Intent values; the component exposes
 * State and emits Route values for navigation, with effects typed as the generic UiEffect.
 * State.mode switches between the default Obtain mode and ChooseSelf, which carries shelves and
 * the barcode in hand.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiStoreSummary
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationObtainCargoesComponent : BaseScreenComponent<UnaMigrationObtainCargoesComponent.Intent, UnaMigrationObtainCargoesComponent.State, UiEffect, UnaMigrationObtainCargoesComponent.Route> {

    /**
     * View callback declared outside the Intent stream, so implementations receive it as a direct
     * call.
     */
    fun onDialogShown()
    /**
     * Hands two strings from the UI layer to the component as a direct call, not as an Intent.
     */
    fun provideErrorFunnelLabels(lockedMessage: String, retryButtonText: String)

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object Refresh : Intent
        data object BackClicked : Intent
        data object Scan : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data class ShelfSelected(val shelf: Shelf) : Intent
        data class Placed(val barcode: String) : Intent
        data object ShelfSheetDismissed : Intent
        data class NoSpaceOnShelf(val barcode: String) : Intent
        // Pairs the result with its barcode so the answer can be matched to the cargo it concerns.
        data class FreeSpaceChecked(val barcode: String, val hasSpace: Boolean) : Intent
        data class RedirectionConfirmed(val barcode: String) : Intent
        data class CreateIncidentClicked(val cargo: UnaMigrationUiCargo) : Intent
        data class IncidentCreationConfirmed(val cargo: UnaMigrationUiCargo) : Intent
    }

    sealed interface Route : UiRoute {
        data object Scan : Route
        data object Back : Route
        data class CheckStatus(val barcode: String) : Route
    }

    /**
     * Defaults describe the first frame: loading on, no summary, empty cargo list, no dialog,
     * Obtain mode, incident creation off.
     */
    data class State(
        val mode: Mode = Mode.Obtain,
        val canCreateIncident: Boolean = false,
        val storeSummary: UnaMigrationUiStoreSummary? = null,
        val cargoes: List<UnaMigrationUiCargo> = emptyList(),
        val isLoading: Boolean = true,
        val dialog: UnaMigrationFivePostDialog<UnaMigrationUiCargo>? = null,
        /** Счетчик сигналов UI об ошибке блокировки. 0 — сигнала нет. */
        val lockedErrorSignal: Int = 0,
    ) : UiState {

        sealed interface Mode {
            data object Obtain : Mode
            /**
             * Holds the shelf list together with the barcode, so this mode alone carries what a
             * shelf choice needs.
             */
            data class ChooseSelf(
                val shelves: List<Shelf>,
                val barcode: String,
            ) : Mode
        }
    }
}
