/*
 * Declares the MVI contract for the incoming-details screen: the State it renders, the Intents the
 * view sends, the Effect type and the Routes it can navigate to. State holds a loading flag, the
 * loaded details, an error text and a release flag. Intents cover loading, pallet and
 * position-list navigation, scanning, release, completion and adding a pallet. Routes carry
 * everything the target screen needs, such as reclamation and TTN data for a pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails

interface UnaMigrationIncomingDetailsComponent :
    ScreenMviComponent<UnaMigrationIncomingDetailsComponent.Intent, UnaMigrationIncomingDetailsComponent.State, UnaMigrationIncomingDetailsComponent.Effect, UnaMigrationIncomingDetailsComponent.Route> {

    /**
     * The defaults describe the screen before anything is loaded: not loading, no details, no
     * error and release not allowed.
     */
    data class State(
        val isLoading: Boolean = false,
        val incomingDetails: UnaMigrationIncomingDetails? = null,
        val error: String? = null,
        val canBeReleased: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Init takes both the incoming and shipment ids, while Load needs only the incoming id.
         */
        data class Init(val incomingId: Long, val shipmentId: Long) : Intent
        data class Load(val incomingId: Long) : Intent
        data class OnPalletClicked(val palletId: Long) : Intent
        data class OnPositionListClicked(val incomingId: Long) : Intent
        data object BackClick : Intent
        data object Scan : Intent
        data class BarcodeScanned(val barcode: UiBarcode) : Intent
        data class Release(val incomingId: Long) : Intent
        data class Complete(val incomingId: Long) : Intent
        data object AddPallet : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * The reclamation id travels as text together with the pallet numbers already in that
         * reclamation.
         */
        data class PalletsList(
            val incomingId: Long,
            val reclamationId: String,
            val numberPalletsInReclamation: List<String>
        ) : Route
        data object Back : Route
        /**
         * The screen handling this route is expected to deliver the scanned barcode back by
         * calling onResult.
         */
        data class Scan(val onResult: (UiBarcode) -> Unit) : Route
        /**
         * Bundles the pallet identity with supplier and TTN data; only supplierName may be null.
         */
        data class OpenPallet(
            val reclamationId: String,
            val palletId: Long,
            val palletNumber: String,
            val isPalletEntrusted: Boolean,
            val supplierName: String?,
            val ttnNumber: String,
            val isTtnEntrusted: Boolean
        ) : Route
        /**
         * Has the same name and incoming id as the Intent of the same name.
         */
        data class OnPositionListClicked(val incomingId: Long) : Route
    }
}

/**
 * File-private, so only code in this file can refer to this key.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
