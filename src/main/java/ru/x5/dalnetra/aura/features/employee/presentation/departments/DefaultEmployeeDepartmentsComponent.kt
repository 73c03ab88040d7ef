/*
 * Lets the user move an employee's departments between two lists and save the first of them. On
 * creation it records screen lifecycle telemetry and starts collecting the employee stream. Each
 * emission is mapped with the user's role into the two lists, which are then published in State.
 * Check-change intents move one department between the lists locally. Save sends the ids of
 * employeeDepartments to the update use case, toggling isLoading and showing an alert on failure.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.departments

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.UpdateDepartmentsUseCase
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent.Effect
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent.Intent
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent.Route
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent.State
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeDepartment
import ru.x5.dalnetra.aura.features.employee.presentation.model.mapper.UiEmployeeDepartmentMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal class DefaultEmployeeDepartmentsComponent(
    componentContext: ComponentContext,
    private val employeeId: Long,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = {},
), EmployeeDepartmentsComponent {
    // screenTelemetry comes from the global container, while the three fields below are resolved
    // from the component's scope.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val subscribeOnEmployeeUseCase: SubscribeOnEmployeeUseCase by scope.inject()
    private val updateDepartmentsUseCase: UpdateDepartmentsUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    // These vars are replaced on every stream emission, so moves not yet saved are lost when the
    // employee emits again. The same instances are also placed in State.
    private var employeeDepartments = mutableStateListOf<UiEmployeeDepartment>()
    private var otherDepartments = mutableStateListOf<UiEmployeeDepartment>()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // Collection starts here in init, so it runs as soon as the component is built.
        onStart()
    }

    override fun handleIntent(intent: Intent) {
        when(intent) {
            is Intent.DepartmentCheckChange -> onDepartmentCheckChange(intent)
            Intent.Save -> onSave()
        }
    }

    private fun onStart() {
        launch {
            // The role is read once before collecting, so later emissions are mapped with the same
            // role.
            val role = userInfoStorage.get()?.role
            subscribeOnEmployeeUseCase(employeeId).collect {
                employeeDepartments = it.activeDepartments.map { department ->
                    UiEmployeeDepartmentMapper(department, role)
                }.toMutableStateList()
                otherDepartments = it.inactiveDepartments.map { department ->
                    UiEmployeeDepartmentMapper(department, role)
                }.toMutableStateList()

                updateState { prevState ->
                    prevState.copy(
                        employeeDepartments = employeeDepartments,
                        otherDepartments = otherDepartments,
                        role = role,
                    )
                }
            }
        }
    }

    private fun onSave() {
        // Ids are copied before launching, so a check change made after tapping Save does not
        // alter the request. For example, departments with ids 3 and 7 give [3, 7].
        val idsArray = IntArray(employeeDepartments.size)
        employeeDepartments.forEachIndexed { index, department -> idsArray[index] = department.id }
        launch {
            updateState { it.copy(isLoading = true) }
            // runCatching catches every Throwable, cancellation included, which is why onFailure
            // checks for it.
            kotlin.runCatching {
                updateDepartmentsUseCase(
                    employeeId = employeeId,
                    departments = idsArray
                )
            }.onFailure {
                Logger.e("", it)
                // a cancelled coroutine must not go on to show the dialog
                if (it is CancellationException) currentCoroutineContext().ensureActive()

                // runBlocking loads the localized button text synchronously so the dialog can be
                // built in one expression. The message is empty when the exception carries none.
                showDialog(
                    runBlocking {
                        Dialog.Alert(
                            DialogConfig.Alert(
                                message = it.message.orEmpty(),
                                buttonText = getString(Res.string.features_employee__ok),
                            )
                        )
                    }
                )

            }
            // Reached after success or a handled failure, since onFailure swallows the error
            // unless the coroutine was cancelled.
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun onDepartmentCheckChange(intent: Intent.DepartmentCheckChange) {
        // isChecked picks the source and destination lists. When true, a department leaves
        // employeeDepartments for otherDepartments; when false, it moves back.
        val firstList = if(intent.isChecked) employeeDepartments else otherDepartments
        val secondList = if(intent.isChecked) otherDepartments else employeeDepartments

        // Only the first department with a matching type is moved. If none matches, the lists stay
        // as they are, but state is still republished below.
        firstList.find { it.type == intent.departmentType }?.let {
            firstList.remove(it)
            secondList.add(it)
        }
        updateState {
            it.copy(
                employeeDepartments = employeeDepartments,
                otherDepartments = otherDepartments,
            )
        }
    }
}
