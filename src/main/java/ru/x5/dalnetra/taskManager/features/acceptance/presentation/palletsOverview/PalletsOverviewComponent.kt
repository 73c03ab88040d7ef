/*
 * Defines the MVI contract for the pallets overview screen: the intents the UI sends, the
 * immutable state it renders, the routes that lead to other screens, and an effect type.
 * ScreenMviComponent ties these four types together. The UI dispatches an Intent, the component
 * answers with a new State or emits a Route. Routes lead to scanning, photo capture, the gallery,
 * pallet search or a single pallet.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNoteData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ElectronicNumberData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi

private const val KEY_SCAN_HARDWARE = "scanHardware"

interface PalletsOverviewComponent :
    ScreenMviComponent<PalletsOverviewComponent.Intent, PalletsOverviewComponent.State, PalletsOverviewComponent.Effect, PalletsOverviewComponent.Route> {

    sealed interface Intent : UiIntent {
        data object ScanClick : Intent
        data object AddPhotoClick : Intent
        data object BackClick : Intent
        data object SearchPallet : Intent
        /**
         * The intents that carry values are plain classes, not data classes, so two instances with
         * equal fields do not compare equal.
         */
        class TakePhotoResult(val photos: List<String>) : Intent
        class PhotoClick(val photoPath: String) : Intent
        class DeletePhotoClick(val photoPath: String) : Intent
        /**
         * The sent-photo count here has the same shape as the count in Route.BackWithResult, so a
         * count received can be handed back when leaving the screen.
         */
        class PalletPhotosSent(val sentPhotosCount: Int) : Intent
        class PalletClick(val id: Long) : Intent
        class DeleteClick(val palletId: Long) : Intent
        data object CompleteClick : Intent
        data object ReleaseClick : Intent
        class ScanResult(val barcode: UiBarcode) : Intent
    }

    /**
     * Every field has a default, so State() is a valid initial value. pallets and
     * manualAddedPallets are nullable, so null stays distinct from an empty list, while photos
     * always starts as an empty list.
     */
    data class State(
        val bannerMessage: String? = null,
        val consignment: String? = null,
        val alcoholType: String? = null,
        val isConfidential: Boolean = false,
        val supplierName: String? = null,
        val deliveryDateTime: LocalDateTime? = null,
        val electronicNumber: String? = null,
        val pallets: List<PalletDataUi>? = null,
        val manualAddedPallets: List<PalletDataUi>? = null,
        val photos: List<String> = emptyList(),
        val isArrivalNotLocked: Boolean = true,
        val isPluSearchVisible: Boolean = false,
        val isVisibleOnlyInternal: Boolean = false,
        val consignmentNote: ConsignmentNoteData? = null,
        val electronicNumberData: ElectronicNumberData? = null,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
        data object SearchPallets : Route
        class BackWithResult(val sentPhotosCount: Int) : Route
        class OpenPallet(val palletId: Long) : Route
        data object TakePhoto : Route
        /**
         * Carries the whole photo list together with an index into it, so the gallery receives
         * both the photos and a position.
         */
        class Gallery(val photos: List<String>, val photoIndex: Int) : Route
        /**
         * All three texts for the scan screen travel in the route itself.
         */
        class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
    }

    /**
     * No subtypes are declared here, so this screen defines no one-off effect values of its own.
     */
    sealed interface Effect : UiEffect
}
