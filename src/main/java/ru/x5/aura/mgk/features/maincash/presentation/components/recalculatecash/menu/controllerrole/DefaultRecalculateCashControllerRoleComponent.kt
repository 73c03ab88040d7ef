/*
 * Shows a selectable list of controller roles for the cash recalculation menu, built on
 * BaseSelectItemComponent. The base class receives the title resource, the preselected role, the
 * dismiss callback and the message receiver factory. On getItems the roles are loaded through
 * GetBalanceControllerRolesUseCase, and each role is labelled by its name property. Screen
 * lifecycle telemetry is registered when the component is constructed.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.controllerrole

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_common_controller_role_title
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetBalanceControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.BaseSelectItemComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class DefaultRecalculateCashControllerRoleComponent(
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

    // Koin's inject delegate resolves the recorder on first access rather than at construction.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The recorder is passed as a lambda, so the telemetry hook reads screenTelemetry, and
        // triggers its injection, only when it needs it.
        observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
            recorderProvider = { screenTelemetry },
        )
    }

    // The use case is resolved from scope on the first getItems call, so constructing the
    // component does not yet need it.
    private val getBalanceControllerRolesUseCase by lazy { scope.get<GetBalanceControllerRolesUseCase>() }

    override suspend fun getItems(): List<ControllerRole> = getBalanceControllerRolesUseCase()

    // The label is the raw name property, with no resource lookup.
    override suspend fun getName(item: ControllerRole): String = item.name
}
