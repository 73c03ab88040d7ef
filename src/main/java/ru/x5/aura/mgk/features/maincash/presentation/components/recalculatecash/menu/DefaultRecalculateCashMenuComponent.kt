/*
 * Drives a menu where the user picks a recalculation reason and a controller role, then continues
 * to start an inspection. UI intents go through handleIntent. The pickers open as routes tagged
 * with subscriberId and a bottom-sheet id, and their picks come back through onDialogResult. The
 * default role is fetched with the roles use case and kept in state while it is non-null, so later
 * resets reuse it without another call. Each suspend call sets the loading flag around it, and
 * caught Exceptions go to onException.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.common.utils.eventbus.MessageSender
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetBalanceControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.StartRecalculationInspectionUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateCashMenuAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent.Effect
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent.Intent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent.Route
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent.State
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.SelectItemResult
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultHelper
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultListener
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

internal class DefaultRecalculateCashMenuComponent(
    componentContext: ComponentContext,
    onRoute: (route: Route) -> Unit,
    getMessageSender: () -> MessageSender,
) : MgkDefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), RecalculateCashMenuComponent, DialogResultListener {
    /**
     * These ids are the only way onDialogResult tells which picker a result came from, so each
     * must match the bsId sent in its route.
     */
    companion object {
        private const val BOTTOM_SHEET_SELECT_REASON_ID = "BottomSheetSelectReasonId"
        private const val BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID = "BottomSheetSelectControllerRoleId"
    }

    /**
     * Sent with every picker route so that the picked result can be addressed back to this
     * component.
     */
    override val subscriberId: String = "${DefaultRecalculateCashMenuComponent::class.simpleName}.ID"

    private val getBalanceControllerRolesUseCase by scope.inject<GetBalanceControllerRolesUseCase>()
    private val startRecalculationInspectionUseCase by scope.inject<StartRecalculationInspectionUseCase>()
    private val analytics: RecalculateCashMenuAnalytics by scope.inject<RecalculateCashMenuAnalytics>()
    private val dialogResultHelper = DialogResultHelper(getMessageSender)

    init {
        setupLifecycleAnalyticEvents(analytics)
        registerBackHandler(onBack = ::handleBackClick)
        // onCreate comes once per lifecycle, so the initial role is loaded once.
        lifecycle.doOnCreate {
            setDefaultRole()
        }
        // Links the helper to this listener, which is where picker results are handed to
        // onDialogResult.
        dialogResultHelper.initWith(this)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.OnContinueClicked -> handleOnContinueClicked()
            is Intent.OnReasonSelected -> handleOnReasonSelected(intent.reason)
            Intent.OnReasonClicked -> handleOnReasonClicked()
            Intent.OnRoleClicked -> handleOnRoleClicked()
            is Intent.OnRoleSelected -> handleOnRoleSelected(intent.role)
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleOnContinueClicked() {
        analytics.continueClicked()
        launch {
            // With no reason selected, Continue only logs analytics. It shows no loading and no
            // error. The role may still be null and is passed on as is.
            val reason = state.value.selectedReason ?: return@launch
            val role = state.value.selectedRole
            val result = try {
                showLoading()
                Result.success(
                    startRecalculationInspectionUseCase.invoke(
                        reason = reason,
                        controllerRole = role
                    )
                )
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // если корутина отменена, ensureActive пробросит отмену дальше
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                // A CancellationException that comes from a coroutine that is still active gets
                // past ensureActive and is handled here as an ordinary failure.
                Result.failure(throwable)
            }
            // Only Exception subclasses reach onException. Any other Throwable is logged above and
            // then dropped.
            result.onFailure { exception ->
                if (exception is Exception) onException(exception)
            }.onSuccess { inspection ->
                route(Route.OpenRecalculateCashCheck(reason, inspection, role))
            }
            // Runs after either branch. On success this is after the route has already been sent.
            hideLoading()
        }
    }

    private fun handleOnReasonClicked() {
        analytics.selectReasonClicked()
        route(
            Route.SelectReason(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_SELECT_REASON_ID,
                selectedReason = state.value.selectedReason,
            )
        )
    }

    private fun handleOnRoleClicked() {
        analytics.selectRoleClicked()
        route(
            Route.SelectControllerRole(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID,
                selectedRole = state.value.selectedRole,
            )
        )
    }

    private fun handleOnReasonSelected(reason: RecalculateReason) {
        // The reason is stored first, so the role reset below sees the new reason already in
        // state.
        updateState { it.copy(selectedReason = reason) }
        // если для причины нельзя выбрать роль, сразу выбираем роль, предлагаемую по умолчанию
        if (!reason.canChangeRole) setDefaultRole()
    }

    private fun handleOnRoleSelected(role: ControllerRole) {
        updateState { it.copy(selectedRole = role) }
    }

    private fun getAndSetDefaultRole() {
        launch {
            val result = try {
                showLoading()
                Result.success(getBalanceControllerRolesUseCase.invoke())
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // если корутина отменена, ensureActive пробросит отмену дальше
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }
            result.onFailure { exception ->
                if (exception is Exception) onException(exception)
            }.onSuccess { roles ->
                val defaultRole = roles.find { it.isDefault }
                // If no role has isDefault, both fields become null. The next setDefaultRole then
                // calls the use case again instead of using a cached value.
                updateStateBy { with(it) { copy(selectedRole = defaultRole, defaultRole = defaultRole) } }
            }
            hideLoading()
        }
    }

    /**
     * When a default is cached, this updates state at once. Otherwise it starts an asynchronous
     * fetch, and selectedRole changes only when that fetch finishes.
     */
    private fun setDefaultRole() {
        val defaultRole = state.value.defaultRole
        if (defaultRole != null) {
            updateStateBy { with(it) { copy(selectedRole = defaultRole) } }
        } else {
            getAndSetDefaultRole()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override fun onDialogResult(
        dialogId: String,
        result: Any?,
    ) {
        // Results with any other dialogId are ignored. The casts are unchecked against the generic
        // type, so a payload that is not a SelectItemResult throws here. A wrong item type fails
        // later, when the item is used.
        if (dialogId == BOTTOM_SHEET_SELECT_REASON_ID) {
            val selectResult = result as SelectItemResult<RecalculateReason>
            handleOnReasonSelected(selectResult.item)
        } else if (dialogId == BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID) {
            val selectResult = result as SelectItemResult<ControllerRole>
            handleOnRoleSelected(selectResult.item)
        }
    }
}
