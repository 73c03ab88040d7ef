/*
 * Defines the contract for an inventory screen component. State holds the current mode, the loaded
 * inventory data, the loading flags and an optional dialog. Intent lists the actions the view can
 * send, and Route lists the screens it can lead to, all typed through BaseScreenComponent. Mode
 * records whether the screen is just viewing, choosing a shelf for a scanned barcode, or entering
 * a manual reason for one.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiInventory
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiManualReason
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiUnscannedParcel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationInventoryComponent : BaseScreenComponent<UnaMigrationInventoryComponent.Intent, UnaMigrationInventoryComponent.State, UiEffect, UnaMigrationInventoryComponent.Route> {

    fun onDialogShown()

    /**
     * The defaults describe an idle screen in View mode, with no inventory, empty lists, no
     * loading flag set and no dialog.
     */
    data class State(
        val mode: Mode = Mode.View,
        val activeInventory: UiInventory? = null,
        val unscannedParcels: List<UiUnscannedParcel> = emptyList(),
        val manualReasons: List<UiManualReason> = emptyList(),
        val isLoadingActiveInventory: Boolean = false,
        val isLoadingPointInfo: Boolean = false,
        val isLoadingUnscannedParcels: Boolean = false,
        val isExplicitLoading: Boolean = false,
        val dialog: InventoryDialog? = null,
    ) : UiState {

        // ChooseShelf and EnterManual both carry the barcode they apply to, so the step stays tied
        // to one parcel while that mode is active.
        sealed interface Mode {
            data object View : Mode

            data class ChooseShelf(
                val barcode: String,
                val shelves: List<Shelf>,
            ) : Mode

            /**
             * Holds its own manualReasons list, which is separate from State.manualReasons.
             */
            data class EnterManual(
                val barcode: String,
                val manualReasons: List<UiManualReason>,
            ) : Mode
        }

        // True when any of the four flags is set. For example, if only isLoadingPointInfo is true
        // the result is true, and it becomes false only once all four are cleared. It is computed
        // on every read, so a copy() that changes a flag is reflected immediately.
        val isLoading: Boolean get() =
            isLoadingActiveInventory || isLoadingPointInfo || isLoadingUnscannedParcels || isExplicitLoading
    }

    /**
     * Parameterless user actions are data objects, while actions tied to a parcel or a choice are
     * data classes that carry the barcode, shelf or reason.
     */
    sealed interface Intent : UiIntent {

        data object Init : Intent
        data object UpdateData : Intent
        data object ScanButtonPressed : Intent
        data object FinishButtonPressed : Intent
        data object CancelButtonPressed : Intent
        data object BackButtonPressed : Intent

        data object StartLocalInventory : Intent
        data object StartPlannedInventory : Intent

        /**
         * isManuallyEntered defaults to false, so a barcode counts as scanned unless the sender
         * sets it.
         */
        data class BarcodeScanned(
            val barcode: String,
            val isManuallyEntered: Boolean = false,
        ) : Intent

        data class UserCheckedFreeSpace(
            val barcode: String,
            val hasSpace: Boolean,
        ) : Intent

        data class ShelfSelected(val shelf: Shelf) : Intent

        data class NoSpaceOnShelf(val barcode: String) : Intent

        data class ManualReasonSet(val barcode: String, val manualReason: UiManualReason) : Intent

        data class Placed(val barcode: String) : Intent

        data class UserConfirmedRedirect(val barcode: String) : Intent
        data object UserWantToCancelSetManualReason : Intent

        data object UserConfirmedFinishInventory : Intent
        data object UserConfirmedCancelInventory : Intent

        data object OnBackClicked : Intent
        data object ConfirmBasketInventory : Intent
        data object CancelInventory : Intent
        data object FinishInventory : Intent
        data object ShowBoxDialog : Intent
        data class ProceedBoxDialog(val barcode: String) : Intent
        data object DismissBoxDialog : Intent
        data class ManualReasonSelected(val reason: UiManualReason) : Intent
        data object DismissManualReasonDialog : Intent
        data object ConfirmDialog : Intent
        data object ProceedConfirmDialog : Intent
        data object DismissConfirmDialog : Intent
        data object DismissShipUnavailablePackages : Intent
    }

    /**
     * Scan and Back take no arguments, and CheckStatus carries the barcode whose status is
     * requested.
     */
    sealed interface Route : UiRoute {

        data object Scan : Route

        data object Back : Route

        data class CheckStatus(val barcode: String) : Route
    }

}
