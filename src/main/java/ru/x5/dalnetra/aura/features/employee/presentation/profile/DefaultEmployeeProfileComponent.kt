/*
 * Shows one employee's profile and turns user intents into actions on that employee. Each resume
 * restarts a subscription to the employee. The subscription maps each emitted profile to a UI
 * model, caches the latest distinct one and pushes it into state, together with the user's role
 * and a shift-permission flag. The schedule and edit-shift actions read that cached profile.
 * Activate, delete and shift edits run in coroutines and report success through dialogs.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import ru.x5.dalnetra.aura.features.employee.presentation.model.mapper.UiEmployeeProfileMapper
import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__delete_employee_question
import aura.features.employee.presentation.generated.resources.features_employee__delete_employee_question_message
import aura.features.employee.presentation.generated.resources.features_employee__no
import aura.features.employee.presentation.generated.resources.features_employee__yes

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EditShiftResult
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.ActivateEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.DeleteEmployeeUseCase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.UpdateEmployeeShift
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.features.editshift.data.error.legacyHandleError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.profile.domain.usecase.LoadProfileUseCase

internal class DefaultEmployeeProfileComponent(
    componentContext: ComponentContext,
    private val employeeId: Long,
    onRoute: (EmployeeProfileComponent.Route) -> Unit,
) : EmployeeProfileComponent,
    DefaultScreenMviComponent<EmployeeProfileComponent.Intent, EmployeeProfileComponent.State, EmployeeProfileComponent.Effect, EmployeeProfileComponent.Route>(
        componentContext,
        EmployeeProfileComponent.State(),
        onRoute,
    ) {

    /**
     * Injected with plain inject() rather than scope.inject(), unlike the use cases below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val subscribeOnEmployee: SubscribeOnEmployeeUseCase by scope.inject()
    private val activateEmployee: ActivateEmployeeUseCase by scope.inject()
    private val deleteEmployee: DeleteEmployeeUseCase by scope.inject()
    private val updateEmployeeShift: UpdateEmployeeShift by scope.inject()
    private val loadProfileUseCase: LoadProfileUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val rootNavigation: RootNavigation by scope.inject()

    /**
     * The last distinct profile pushed into state. It stays null until the first emission, so the
     * schedule and edit-shift actions see no data before then.
     */
    private var uiEmployeeProfile: UiEmployeeProfile? = null

    /**
     * Kept so that the next resume can cancel this subscription before starting a new one;
     * otherwise repeated resumes would stack parallel collectors.
     */
    private var employeeSubscription: Job? = null

    init {
        // Runs on every resume, not only the first; each return to the screen replaces the previous
        // subscription to the employee.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    /**
     * The Back intent routes out directly; every other branch delegates to a private handler.
     */
    override fun handleIntent(intent: EmployeeProfileComponent.Intent) {
        when (intent) {
            is EmployeeProfileComponent.Intent.ShowSchedule -> handleShowSchedule()
            is EmployeeProfileComponent.Intent.ActivateClicked -> activate()
            EmployeeProfileComponent.Intent.Back -> route(EmployeeProfileComponent.Route.Back)
            EmployeeProfileComponent.Intent.Delete -> showDeleteConfirmation()
            EmployeeProfileComponent.Intent.EditShift -> handleEditShift()
        }
    }

    private fun handleInit() {
        employeeSubscription?.cancel()
        employeeSubscription = launch {
            // The role is read once per subscription, so a role change shows up only after the
            // next resume.
            val role = userInfoStorage.get()?.role

            subscribeOnEmployee.invoke(employeeId)
                .map { UiEmployeeProfileMapper.map(it) }
                .collect { uiProfile ->
                    if (uiProfile != uiEmployeeProfile) {
                        // Permissions are re-read for each distinct profile, not cached with the
                        // role.
                        val showScheduleButton = areShiftsEnabled()
                        updateState { st ->
                            st.copy(
                                data = uiProfile,
                                role = role,
                                areShiftsEnabled = showScheduleButton,
                            )
                        }
                        // The cache is set only after state is updated, so the next emission is
                        // compared with what state now shows.
                        uiEmployeeProfile = uiProfile
                    }
                }
        }
    }

    private fun activate() {
        launch {
            // The try/catch is an expression yielding a Result. A failure is only logged; there is
            // no onFailure branch, so nothing is shown to the user.
            try {
                activateEmployee.invoke(employeeId)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // A CancellationException thrown while the coroutine itself is still active is
                // treated as an ordinary failure. ensureActive only rethrows when this coroutine's
                // own job was cancelled.
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
                .onSuccess { showDialog(runBlocking { sentAlert() }) }
        }
    }

    private fun showDeleteConfirmation() {
        // runBlocking is needed because getString suspends; the dialog is fully built before it is
        // shown.
        val dialog = runBlocking {
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = getString(Res.string.features_employee__delete_employee_question),
                    message = getString(Res.string.features_employee__delete_employee_question_message),
                    positiveButtonText = getString(Res.string.features_employee__yes),
                    negativeButtonText = getString(Res.string.features_employee__no),
                ),
                onPositiveButtonClicked = ::delete,
            )
        }
        showDialog(dialog)
    }

    private fun delete() {
        launch {
            try {
                // On success only a dialog is shown; this component does not route away by itself.
                deleteEmployee.invoke(employeeId)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
                .onSuccess { showDialog(runBlocking { deleteConfirmAlert() }) }
        }
    }

    private fun handleShowSchedule() {
        // Navigates only after a profile has arrived, and uses the profile's id rather than
        // employeeId.
        uiEmployeeProfile?.id?.let { id ->
            rootNavigation.navigateToSchedule(id)
        }
    }

    private fun handleEditShift() {
        rootNavigation.navigateToEditShift(
            employeeId = employeeId,
            inStore = uiEmployeeProfile?.inStore ?: false,
            begin = uiEmployeeProfile?.beginShift,
            end = uiEmployeeProfile?.endShift
        ) { employeeId, inStore, beginShift, endShift ->
            val result = EditShiftResult(employeeId, inStore, beginShift, endShift)
            updateShift(result)
        }
    }

    private fun updateShift(editShiftMode: EditShiftResult) {
        launch {
            // The loading flag is set before any work. It is cleared only in onSuccess, so
            // failures rely on handleUpdateShiftError.
            updateState { it.copy(isLoading = true) }
            try {
                updateEmployeeShift.invoke(editShiftMode)
                // The profile is reloaded only after the shift update succeeds; if either call
                // throws, the chain goes to the error handler.
                loadProfileUseCase.invoke()
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
                .onSuccess {
                    updateState { it.copy(isLoading = false) }
                    showDialog(runBlocking { updateShiftConfirmedAlert() })
                }
                .legacyHandleError(action = { error -> handleUpdateShiftError(error, this) })
        }
    }

    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private suspend fun areShiftsEnabled(): Boolean {
        // The result is true only when user info exists and its permissions contain this exact
        // string. Missing user info or missing permissions both give false.
        return userInfoStorage.get()
            ?.permissions
            ?.contains("AURA:SHIFTS:VIEW") == true
    }
}
