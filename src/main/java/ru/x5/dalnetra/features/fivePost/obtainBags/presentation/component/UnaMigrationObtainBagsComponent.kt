/*
 * Defines the contract for a bag-obtaining screen: the component takes user and scanner events as
 * Intent values, publishes a State and asks for navigation through Route values, with effects left
 * as the generic UiEffect. State switches between Obtain mode and a shelf-choosing mode bound to
 * one barcode. Most intents and routes carry a barcode, so each follow-up event names the bag it
 * concerns.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiStoreSummary
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationObtainBagsComponent : BaseScreenComponent<UnaMigrationObtainBagsComponent.Intent, UnaMigrationObtainBagsComponent.State, UiEffect, UnaMigrationObtainBagsComponent.Route> {

    /**
     * A default State is loading, in Obtain mode, with no bags, store summary, indication colour
     * or dialog.
     */
    data class State(
        val mode: Mode = Mode.Obtain,
        val storeSummary: UnaMigrationUiStoreSummary? = null,
        val bags: List<UnaMigrationUiBag> = listOf(),
        val isLoading: Boolean = true,
        val indicationColor: Color? = null,
        val dialog: UnaMigrationFivePostDialog<UnaMigrationUiBagCargo>? = null,
    ) : UiState {
        sealed interface Mode {
            /**
             * Holds the shelves offered and the barcode of the bag being shelved, so a later
             * ShelfSelected pairs with this barcode.
             */
            data class ChooseSelf(
                val shelves: List<Shelf>,
                val barcode: String,
            ) : Mode

            data object Obtain : Mode
        }
    }

    /**
     * Called directly on the component rather than sent as an Intent.
     */
    fun onDialogShown()

    sealed interface Intent : UiIntent {
        data object Init : Intent

        data object Refresh : Intent

        data object BackClicked : Intent

        data object Scan : Intent

        data class BarcodeScanned(val barcode: String) : Intent

        data class BagItemPressed(val bag: UnaMigrationUiBag) : Intent

        data object ShelfSheetDismissed : Intent

        // Carries the outcome of a free-space check for the given barcode in hasSpace.
        data class FreeSpaceChecked(val barcode: String, val hasSpace: Boolean) : Intent

        data class RedirectionConfirmed(val barcode: String) : Intent

        data class Placed(val barcode: String) : Intent

        data class NoSpaceOnShelf(val barcode: String) : Intent

        data class ShelfSelected(val shelf: Shelf) : Intent
    }

    /**
     * Each route is a navigation target, and the two carrying a barcode open a screen for that
     * bag.
     */
    sealed interface Route : UiRoute {

        data object Back : Route

        data object Scan : Route

        data class CheckStatus(val barcode: String) : Route

        data class OpenBagDetails(val barcode: String) : Route
    }
}
