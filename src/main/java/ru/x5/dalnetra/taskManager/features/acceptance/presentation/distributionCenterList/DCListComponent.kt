/*
 * Defines the MVI contract for a distribution-center list screen. The UI sends Intents and reads
 * State. Navigation requests are expressed as Routes, and Effect is the type for one-off events.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DCArrivalData

internal interface DCListComponent :
    ScreenMviComponent<DCListComponent.Intent, DCListComponent.State, DCListComponent.Effect, DCListComponent.Route> {

    /**
     * A null items value is different from an empty list. The screen starts with seal control
     * available and no loading shown.
     */
    data class State(
        val items: List<DCArrivalData>? = null,
        val isSealControlAvailable: Boolean = true,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries the barcode produced by a scan.
         */
        class ScanResult(val barcode: UiBarcode) : Intent
        data object OpenScan : Intent
        data object SealControlClick : Intent
        data object BackClick : Intent
        /**
         * Carries the number of pallet photos that were sent.
         */
        class PalletPhotosSent(val sentPhotosCount: Int) : Intent
        class OpenArrival(val id: Long) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Identifies the pallet by a Long number, not by an arrival id.
         */
        class OpenPallet(val palletNumber: Long) : Route
        data object SealControl : Route
        class OpenOverview(val arrivalId: Long) : Route
        /**
         * Bundles the three texts a scan screen needs: its title, the title for manual entry, and
         * the message for a wrong barcode format.
         */
        class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
    }

    sealed interface Effect : UiEffect
}
