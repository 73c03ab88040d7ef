/*
 * Declares the contract for the recalculate-cash menu screen as an MVI component. The UI sends
 * Intents. State holds the chosen reason and role, and Routes lead to the reason picker, the role
 * picker or the cash check screen. The component also owns back handling through BackHandlerOwner.
 * Both selector routes carry subscriberId, bsId and the current choice, which may be null. The
 * check route needs a non-null reason and inspection, but the controller role can still be null.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RecalculateCashMenuComponent :
    ScreenMviComponent<
        RecalculateCashMenuComponent.Intent,
        RecalculateCashMenuComponent.State,
        RecalculateCashMenuComponent.Effect,
        RecalculateCashMenuComponent.Route
    >,
    BackHandlerOwner {

    sealed interface Route : UiRoute {
        data object Back : Route

        data class SelectReason(
            val subscriberId: String,
            val bsId: String,
            val selectedReason: RecalculateReason?,
        ) : Route

        data class SelectControllerRole(
            val subscriberId: String,
            val bsId: String,
            val selectedRole: ControllerRole?,
        ) : Route

        data class OpenRecalculateCashCheck(
            val reason: RecalculateReason,
            val inspection: BalanceInspection,
            val controllerRole: ControllerRole?,
        ) : Route
    }

    // Effect has no subtypes, so this screen has no one-off effects yet.
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object OnReasonClicked : Intent

        data object OnRoleClicked : Intent

        data object OnContinueClicked : Intent

        data class OnReasonSelected(val reason: RecalculateReason) : Intent

        data class OnRoleSelected(val role: ControllerRole) : Intent
    }

    // An immutable snapshot of the screen. isLoading controls the loading overlay, and
    // subscriptions holds the message-event keys the screen listens to.
    data class State(
        val selectedReason: RecalculateReason? = null,
        val selectedRole: ControllerRole? = null,
        val defaultRole: ControllerRole? = null,
        val isLoading: Boolean = false,
        val subscriptions: Set<MessageEvent.Key<*>> = emptySet()
    ) : UiState {
        /**
         * Computed once when each State is built. It is false when no reason is chosen, and
         * otherwise follows the reason's canChangeRole flag.
         */
        val selectRoleEnabled: Boolean = selectedReason?.canChangeRole ?: false

        /**
         * Both choices must be present. For example, a chosen reason with selectedRole still null
         * gives false, and Continue stays disabled.
         */
        val continueButtonEnabled: Boolean = selectedReason != null && selectedRole != null
    }
}
