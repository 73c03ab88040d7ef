/*
 * Defines the contract for a bag details screen in an MVI style, built on BaseScreenComponent: a
 * State snapshot, the Intents it accepts, the Routes it can ask for, and the plain UiEffect type
 * for effects. The screen is in one of two modes: obtaining bag cargo, or choosing a shelf for a
 * barcode. An optional dialog is typed over bag cargo items.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationObtainBagsBagDetailsComponent : BaseScreenComponent<UnaMigrationObtainBagsBagDetailsComponent.Intent, UnaMigrationObtainBagsBagDetailsComponent.State, UiEffect, UnaMigrationObtainBagsBagDetailsComponent.Route> {

    /**
     * A direct call, separate from the Intent set below.
     */
    fun onDialogShown()

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Scan : Route
        // Passes the barcode on to the route's destination.
        data class CheckStatus(val barcode: String) : Route
    }

    /**
     * A fresh State shows loading, in Obtain mode, with no dialog. cargoesCount is its own field,
     * so nothing here keeps it equal to cargoes.size.
     */
    data class State(
        val bagBarcode: String = "",
        val localizedPointType: String = "",
        val cargoes: List<UnaMigrationUiBagCargo> = emptyList(),
        val cargoesCount: Int = 0,
        val canCreateIncident: Boolean = false,
        val mode: Mode = Mode.Obtain,
        val isLoading: Boolean = true,
        val dialog: UnaMigrationFivePostDialog<UnaMigrationUiBagCargo>? = null,
    ) : UiState {
        sealed interface Mode {
            data object Obtain : Mode
            /**
             * Holds both the shelves to pick from and the barcode the choice applies to.
             */
            data class ChooseSelf(val shelves: List<Shelf>, val barcode: String) : Mode
        }
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object Scan : Intent
        data object BackClicked : Intent
        data class CreateIncidentClicked(val cargo: UnaMigrationUiBagCargo) : Intent
        data class RedirectionConfirmed(val barcode: String) : Intent
        data class IncidentCreationConfirmed(val cargo: UnaMigrationUiBagCargo) : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data class Init(val barcode: String): Intent
        /**
         * Pairs the check result with the barcode it belongs to.
         */
        data class FreeSpaceChecked(val barcode: String, val hasSpace: Boolean) : Intent
        data class NoSpaceOnShelf(val barcode: String) : Intent
        data class Placed(val barcode: String) : Intent
        data object ShelfSheetDismissed: Intent
        data class ShelfSelected(val shelf: Shelf): Intent
    }
}
