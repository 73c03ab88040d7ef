/*
 * Provides the controller-role picker for the recalculation control menu by filling in the generic
 * select-item component. It passes the role title, the preselected role, the dismiss callback and
 * the message receiver factory up to the base class. It loads the options from the cashier
 * controller roles use case and labels each option by its name. It also records screen lifecycle
 * telemetry for this component.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.controllerrole

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_common_controller_role_title

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.BaseSelectItemComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

class DefaultRecalculateControlControllerRoleComponent(
    componentContext: ComponentContext,
    subscriberId: String,
    bsId: String,
    selectedRole: ControllerRole? = null,
    onDismiss: () -> Unit = {},
    getMessageReceiver: () -> MessageReceiver
) : BaseSelectItemComponent<ControllerRole>(
    componentContext = componentContext,
    subscriberId = subscriberId,
    bsId = bsId,
    titleRes = Res.string.recalculate_common_controller_role_title,
    selected = selectedRole,
    onDismiss = onDismiss,
    getMessageReceiver = getMessageReceiver
) {

    // Koin's inject() resolves lazily on first access, so this field is ready when the lambda
    // below asks for it.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The recorder is passed as a lambda, so it is resolved only when the observer needs it;
        // this::class tags the trace with this concrete component type.
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }
    }

    // Resolved lazily from scope, unlike the telemetry recorder, and only when getItems first
    // runs.
    private val getCashierControllerRolesUseCase: GetCashierControllerRolesUseCase by scope.inject()

    override suspend fun getItems() = getCashierControllerRolesUseCase()

    // The base class shows this string as the option label.
    override suspend fun getName(item: ControllerRole) = item.name
}
