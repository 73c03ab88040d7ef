/*
 * Defines the contract of a menu screen where the user picks an operation type, a controller role
 * and an employee before moving on to a recalculation check. Click intents come in, State holds
 * the current picks and derives what is shown and enabled, and each Route carries the data its
 * target screen needs. The screen has no separate output besides its routes, since the third type
 * argument is Nothing.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.common.utils.eventbus.MessageEvent
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RecalculateControlMenuComponent :
    ScreenMviComponent<RecalculateControlMenuComponent.Intent, RecalculateControlMenuComponent.State, Nothing, RecalculateControlMenuComponent.Route>,
    BackHandlerOwner {

    data class State(
        val selectedOperationType: RecalculateOperationType? = null,
        val selectedRole: ControllerRole? = null,
        val selectedEmployee: Employee? = null,
        val defaultRole: ControllerRole? = null,
        val operationTypes: List<RecalculateOperationType> = emptyList(),
        val isLoading: Boolean = false,
        val subscriptions: List<MessageEvent.Key<*>> = emptyList(),
    ) : UiState {
        /**
         * The role control is shown when no operation types exist or the chosen type allows a role
         * change; with types present but none chosen, the null-safe check yields false and the
         * role stays hidden.
         */
        val roleVisible = operationTypes.isEmpty() || selectedOperationType?.canChangeRole == true
        /**
         * Role and employee are always required, but an operation type is required only when the
         * list is non-empty; for example, an empty list with a role and an employee set enables
         * the button.
         */
        val continueButtonEnabled = selectedRole != null && selectedEmployee != null &&
                (operationTypes.isEmpty() || selectedOperationType != null)
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object OnRoleClicked : Intent
        data object OnEmployeeClicked : Intent
        data object OnOperationTypeClicked : Intent
        data object OnContinueClicked : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Passes the current choice along with the full list, so the picker can show both what is
         * offered and what is already selected.
         */
        data class SelectOperationType(
            val subscriberId: String,
            val bsId: String,
            val selectedOperationType: RecalculateOperationType?,
            val operationTypes: List<RecalculateOperationType>,
        ) : Route

        data class SelectControllerRole(
            val subscriberId: String,
            val bsId: String,
            val selectedRole: ControllerRole?,
        ) : Route

        data class SelectEmployee(
            val subscriberId: String,
            val bsId: String,
            val selectedEmployee: Employee?,
        ) : Route

        /**
         * The operation type may be null, matching a menu where no operation types were offered.
         */
        data class OpenRecalculateControlCheck(
            val recalculation: CashierRecalculation,
            val operationType: RecalculateOperationType?,
        ) : Route
    }
}
