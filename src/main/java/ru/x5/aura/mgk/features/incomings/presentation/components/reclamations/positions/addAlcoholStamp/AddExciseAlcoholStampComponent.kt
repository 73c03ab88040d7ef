/*
 * Defines the screen contract for adding excise alcohol stamps to a reclamation pallet position:
 * the intents the UI sends, the routes it can navigate to, and the state it renders. State holds
 * the reclamation, pallet and position along with stamp counters and banner fields. Effect
 * declares no subtypes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Binds the base screen contract to the four nested types and adds BackHandlerOwner so the
 * component can intercept back presses.
 */
interface AddExciseAlcoholStampComponent : BaseScreenComponent<AddExciseAlcoholStampComponent.Intent, AddExciseAlcoholStampComponent.State, AddExciseAlcoholStampComponent.Effect, AddExciseAlcoholStampComponent.Route>, BackHandlerOwner {

    sealed interface Intent : UiIntent {
        data object Back : Intent
        data object StartScan : Intent
        /**
         * Carries the scanned barcode text as received.
         */
        data class HandleBarcode(val barcode: String) : Intent
        data object GetPosition : Intent
    }

    sealed class Route : UiRoute {
        data object Back : Route()
        data object Success : Route()
        data object ShowScanner : Route()
    }

    /**
     * Only reclamation, pallet and position are required; counters start at zero, loading is off,
     * and the banner defaults to the scan hint with no title.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val position: ReclamationPalletPosition,
        val stampQuantity: Int = 0,
        val scannedExciseSetQuantity: Int = 0,
        val scannedStampQuantity: Int = 0,
        val isLoading: Boolean = false,
        val bannerType: BannerType = BannerType.SCAN_HINT,
        val bannerTitle: String? = null,
    ) : UiState

    /**
     * Chooses the banner style; State pairs it with an optional bannerTitle.
     */
    enum class BannerType {
        SCAN_HINT,
        SUCCESS,
        ERROR
    }

    sealed interface Effect : UiEffect
}
