/*
 * Declares the contract of a bottom sheet for a quantity reclamation pallet position: the intents
 * the UI sends, an effect type with no cases, and the routes that close it. BaseScreenComponent
 * ties these to ReclamationQuantityPositionCountBottomSheetState, and BackHandlerOwner adds back
 * handling.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQuantityPositionCountBottomSheetComponent :
    BaseScreenComponent<
            ReclamationQuantityPositionCountBottomSheetComponent.Intent,
            ReclamationQuantityPositionCountBottomSheetState,
            ReclamationQuantityPositionCountBottomSheetComponent.Effect,
            ReclamationQuantityPositionCountBottomSheetComponent.Route,
            >, BackHandlerOwner {

    sealed interface Intent : UiIntent {
        data object Back : Intent
        /**
         * Change and Sum match the state's canChange and canSum flags, which say when each action
         * is allowed.
         */
        data object Change : Intent
        data object Sum : Intent
        data class ChangeProductionDateTime(val dateTime: LocalDateTime?) : Intent
        data class ChangeShelfLifeDateTime(val dateTime: LocalDateTime?) : Intent
        data class UpdateQuantity(val quantity: Double?) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the updated position back to the caller, with an optional message.
         */
        data class PositionUpdated(
            val position: ReclamationQuantityPalletPosition,
            val message: String?,
        ) : Route
    }
}
