/*
 * Provides the employee picker for the recalculation control menu on top of the same generic
 * select-item component. It forwards the employee title and any preselected employee to the base
 * class, fetches the options from the employees use case and labels each one with the employee's
 * full name. It also records screen lifecycle telemetry.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.employee

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_employee_title

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetEmployeesUseCase
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.BaseSelectItemComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

/**
 * bsId comes before subscriberId here, the reverse of the base constructor, so positional callers
 * must keep this order.
 */
class DefaultRecalculateControlEmployeeComponent(
    componentContext: ComponentContext,
    bsId: String,
    subscriberId: String,
    selectedEmployee: Employee? = null,
    onDismiss: () -> Unit = {},
    getMessageReceiver: () -> MessageReceiver
) : BaseSelectItemComponent<Employee>(
    componentContext = componentContext,
    subscriberId = subscriberId,
    bsId = bsId,
    titleRes = Res.string.recalculate_control_employee_title,
    selected = selectedEmployee,
    onDismiss = onDismiss,
    getMessageReceiver = getMessageReceiver
) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The lambda defers resolving the lazily injected recorder until the lifecycle observer
        // first needs it.
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }
    }

    // Taken from scope on first use inside getItems, not at construction.
    private val getEmployeesUseCase: GetEmployeesUseCase by scope.inject()

    override suspend fun getItems() = getEmployeesUseCase()

    // fullName, not a shorter name field, is the label each option shows.
    override suspend fun getName(item: Employee) = item.fullName
}
