/*
 * Drives a menu screen where the user picks an operation type, a controller role and an employee
 * before starting a cashier recalculation. On the first onCreate it loads the controller roles and
 * operation types and preselects the role flagged as default. Each picker opens as a bottom sheet
 * through a route that carries this component's subscriberId and a sheet id. The chosen item comes
 * back through onDialogResult, which matches that sheet id and writes the selection into state.
 * Continue creates the recalculation through a use case and routes to the check screen with the
 * result, setting isLoading while the call runs and handing Exception failures to onException.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.common.utils.eventbus.MessageSender
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.domain.usecase.CreateCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierRecalculationOperationTypesUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateControlMenuAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.SelectItemResult
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultHelper
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultListener
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultRecalculateControlMenuComponent(
    componentContext: ComponentContext,
    onRoute: (RecalculateControlMenuComponent.Route) -> Unit,
    getMessageSender: () -> MessageSender
) : MgkDefaultScreenMviComponent<RecalculateControlMenuComponent.Intent, RecalculateControlMenuComponent.State, Nothing, RecalculateControlMenuComponent.Route>(
    componentContext,
    RecalculateControlMenuComponent.State(),
    onRoute
), RecalculateControlMenuComponent, DialogResultListener {

    /**
     * Sheet ids sent out in the Select routes and matched again in onDialogResult, so each pair
     * must stay identical or the picked item is silently ignored.
     */
    companion object{
        private const val BOTTOM_SHEET_SELECT_OPERATION_TYPE_ID = "BottomSheetSelectOperationTypeId"
        private const val BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID = "BottomSheetSelectControllerRoleId"
        private const val BOTTOM_SHEET_SELECT_EMPLOYEE_ID = "BottomSheetSelectEmployeeId"
    }

    /**
     * Sent with every Select route so a sheet's result can be addressed back to this component.
     */
    override val subscriberId: String = DefaultRecalculateControlMenuComponent::class.simpleName + ".ID"

    private val getCashierControllerRolesUseCase: GetCashierControllerRolesUseCase by inject()
    private val getCashierRecalculationOperationTypesUseCase: GetCashierRecalculationOperationTypesUseCase by inject()
    private val createCashierRecalculationUseCase: CreateCashierRecalculationUseCase by inject()
    private val analytics: RecalculateControlMenuAnalytics by inject()

    /**
     * Receives dialog results through the supplied MessageSender; it is wired to this component at
     * the end of init.
     */
    private val dialogResultHelper = DialogResultHelper(getMessageSender)

    init {
        setupLifecycleAnalyticEvents(analytics)
        registerBackHandler { handleBackClick() }
        // Loads the initial data once, on the first onCreate
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Unsubscribing before loading means a later onCreate on the same lifecycle does
                // not fetch again.
                lifecycle.unsubscribe(this)
                getInitialData()
            }
        })
        // Passes this component, as a DialogResultListener, so that sheet selections end up in
        // onDialogResult.
        dialogResultHelper.initWith(this)
    }

    override fun handleIntent(intent: RecalculateControlMenuComponent.Intent) {
        when (intent) {
            is RecalculateControlMenuComponent.Intent.BackClick -> handleBackClick()
            is RecalculateControlMenuComponent.Intent.OnContinueClicked -> handleOnContinueClicked()
            RecalculateControlMenuComponent.Intent.OnOperationTypeClicked -> handleOnOperationTypeClicked()
            RecalculateControlMenuComponent.Intent.OnRoleClicked -> handleOnRoleClicked()
            RecalculateControlMenuComponent.Intent.OnEmployeeClicked -> handleOnEmployeeClicked()
        }
    }

    private fun handleBackClick() {
        route(RecalculateControlMenuComponent.Route.Back)
    }

    /**
     * Analytics is recorded on every click, even when the checks below stop the request.
     */
    private fun handleOnContinueClicked() {
        analytics.continueClicked()
        launch {
            val operationType = state.value.selectedOperationType
            // An operation type is required only when some were loaded; with an empty list the
            // recalculation is created with a null operationType.
            if (state.value.operationTypes.isNotEmpty() && operationType == null) return@launch
            // A missing role or employee ends the click silently, before the loading flag is set.
            val role = state.value.selectedRole ?: return@launch
            val employee = state.value.selectedEmployee ?: return@launch

            val result = try {
                showLoading()
                Result.success(
                    createCashierRecalculationUseCase(
                        employeeId = employee.id,
                        operationType = operationType,
                        controllerRole = role
                    )
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrows only when this coroutine itself was cancelled; a CancellationException
                // raised while the coroutine is still active is treated as an ordinary failure.
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            result.onFailure {
                // Only Exception subtypes are passed to onException; any other Throwable ends the
                // coroutine at this point.
                onException(it as? Exception ?: return@launch)
            }.onSuccess { recalculation ->
                route(
                    RecalculateControlMenuComponent.Route.OpenRecalculateControlCheck(
                        recalculation = recalculation,
                        operationType = operationType
                    )
                )
            }

            // Runs after either the route or onException, so a failed request also clears the
            // loading flag.
            hideLoading()
        }
    }

    private fun handleOnOperationTypeClicked() {
        // With no operation types loaded the field does nothing and records no analytics.
        if (state.value.operationTypes.isEmpty()) return
        analytics.selectOperationTypeClicked()

        route(
            RecalculateControlMenuComponent.Route.SelectOperationType(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_SELECT_OPERATION_TYPE_ID,
                selectedOperationType = state.value.selectedOperationType,
                operationTypes = state.value.operationTypes
            )
        )
    }

    private fun handleOnRoleClicked() {
        // The roleVisible flag comes from State; while it is false, role clicks are ignored.
        if (!state.value.roleVisible) return
        analytics.selectRoleClicked()

        route(
            RecalculateControlMenuComponent.Route.SelectControllerRole(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID,
                selectedRole = state.value.selectedRole
            )
        )
    }

    private fun handleOnEmployeeClicked() {
        analytics.selectEmployeeClicked()

        route(
            RecalculateControlMenuComponent.Route.SelectEmployee(
                subscriberId = subscriberId,
                bsId = BOTTOM_SHEET_SELECT_EMPLOYEE_ID,
                selectedEmployee = state.value.selectedEmployee
            )
        )
    }

    private fun handleOnOperationTypeSelected(operationType: RecalculateOperationType) {
        updateState { with(it) { copy(selectedOperationType = operationType) } }
        // Types that forbid role changes put the role back to the default. For example, after a
        // user picks a non-default role, choosing such a type restores defaultRole.
        if (operationType.canChangeRole.not()) setDefaultRole()
    }

    private fun handleOnRoleSelected(role: ControllerRole) {
        updateState { with(it) { copy(selectedRole = role) } }
    }

    private fun handleOnEmployeeSelected(employee: Employee) {
        updateState { with(it) { copy(selectedEmployee = employee) } }
    }

    /**
     * Fallback used when no default role was cached, for instance when the initial load failed. It
     * refetches the roles and stores the first isDefault entry as both the selected and the
     * default role, or null when none is flagged.
     */
    private fun getAndSetDefaultRole() {
        launch {
            val result = try {
                showLoading()
                Result.success(getCashierControllerRolesUseCase())
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            result.onFailure {
                onException(it as? Exception ?: return@launch)
            }.onSuccess { roles ->
                val role = roles.find { it.isDefault }
                updateStateBy {
                    with(it) {
                        copy(
                            selectedRole = role,
                            defaultRole = role
                        )
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * Roles are fetched first and operation types second. A failure in either stores nothing,
     * because state is updated only after both calls return.
     */
    private fun getInitialData() {
        launch {
            val result = try {
                showLoading()
                val roles = getCashierControllerRolesUseCase()
                val operationTypes = getCashierRecalculationOperationTypesUseCase()
                Result.success(Pair(roles, operationTypes))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            result.onFailure {
                onException(it as? Exception ?: return@launch)
            }.onSuccess { (roles, operationTypes) ->
                val role = roles.find { it.isDefault }
                updateStateBy {
                    with(it) {
                        copy(
                            selectedRole = role,
                            defaultRole = role,
                            operationTypes = operationTypes
                        )
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * A cached default avoids a network call; otherwise the roles are reloaded asynchronously and
     * the selection updates when they arrive.
     */
    private fun setDefaultRole() {
        val role = state.value.defaultRole
        if (role != null) updateStateBy { with(it) { copy(selectedRole = role) } }
        else getAndSetDefaultRole()
    }

    private fun showLoading() {
        updateState { with(it) { copy(isLoading = true) } }
    }

    private fun hideLoading() {
        updateState { with(it) { copy(isLoading = false) } }
    }

    /**
     * The casts assume each sheet returns a SelectItemResult of the matching type; a different
     * result type throws ClassCastException here. Ids not listed below are ignored.
     */
    override fun onDialogResult(dialogId: String, result: Any?) {
        when (dialogId) {
            BOTTOM_SHEET_SELECT_OPERATION_TYPE_ID -> handleOnOperationTypeSelected((result as SelectItemResult<RecalculateOperationType>).item)
            BOTTOM_SHEET_SELECT_CONTROLLER_ROLE_ID -> handleOnRoleSelected((result as SelectItemResult<ControllerRole>).item)
            BOTTOM_SHEET_SELECT_EMPLOYEE_ID -> handleOnEmployeeSelected((result as SelectItemResult<Employee>).item)
        }
    }
}
