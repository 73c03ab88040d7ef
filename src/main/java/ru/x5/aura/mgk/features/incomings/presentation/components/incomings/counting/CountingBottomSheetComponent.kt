/*
 * Declares the MVI contract for a counting bottom sheet: an immutable State, the Intents the UI
 * sends, the Routes that lead away from the sheet, and an Effect type. The interface passes these
 * four types to BaseScreenComponent and also extends BackHandlerOwner, so an implementation
 * handles system back presses as well.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CountingBottomSheetComponent :
    BaseScreenComponent<
        CountingBottomSheetComponent.Intent,
        CountingBottomSheetComponent.State,
        CountingBottomSheetComponent.Effect,
        CountingBottomSheetComponent.Route
        >,
    BackHandlerOwner {

    // Only incomingId, scannedQuantity and position are required. A fresh state therefore starts
    // not loading, with no count, errors or message, isEnable false and
    // isRequireCheckNonMarkableAlcohol true.
    data class State(
        val incomingId: Long,
        val scannedQuantity: Double?,
        val isLoading: Boolean = false,
        val position: IncomingsPalletPosition,
        val count: Double? = null,
        val isCountChanged: Boolean = false,
        val isCountError: Boolean = false,
        val isEnable: Boolean = false,
        val isRequireCheckNonMarkableAlcohol: Boolean = true,
        val isEvsdChanged: Boolean = false,
        val errorMessage: String? = null,
        val evsdChanged: SearchEvsdResult? = null
    ) : UiState {
        /**
         * Computed on every read, so it follows any position replaced through copy. It is true
         * whenever correctedQuantity is non-null, including zero.
         */
        val hasPreValue: Boolean
            get() = position.correctedQuantity != null
    }

    sealed interface Intent : UiIntent {
        data class UpdatePositionData(
            val position: IncomingsPalletPosition
        ) : Intent

        /**
         * A null count lets the intent carry a cleared value.
         */
        data class UpdateCount(
            val count: Double?
        ) : Intent

        data object Init : Intent

        data object SumOrApply : Intent

        data object Change : Intent

        data class EVSDChanged(
            val receiptId: Long,
            val positionId: String,
            val certificates: List<EvsdCertificate>,
            val forceBindEvsd: Boolean
        ) : Intent

        data object ShowSearchEvsdFilter : Intent

        data object Back : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * The position is identified by incoming id plus string position id.
         */
        data class PositionUpdated(
            val incomingId: Long,
            val positionId: String,
            val canCloseDialog: Boolean
        ) : Route

        data object Back : Route

        data class SearchEvsdFilter(
            val receiptId: Long,
            val position: IncomingsPalletPosition
        ) : Route
    }

    // No subtypes are declared in this interface.
    sealed interface Effect : UiEffect
}
