/*
 * Lets the user pick one recalculate operation type from a list the caller supplies, reusing the
 * generic select component for title, selection, dismissal and messaging. It adds screen lifecycle
 * telemetry tied to the component's own lifecycle.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.operationtype

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_operation_type_title
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.utils.eventbus.MessageReceiver
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.BaseSelectItemComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

/**
 * The same operationTypes list goes to the base as items and is also returned by getItems, so both
 * always show identical entries.
 */
internal class DefaultRecalculateControlOperationTypeComponent(
    componentContext: ComponentContext,
    subscriberId: String,
    bsId: String,
    selectedOperationType: RecalculateOperationType? = null,
    private val operationTypes: List<RecalculateOperationType>,
    onDismiss: () -> Unit = {},
    getMessageReceiver: () -> MessageReceiver
) : BaseSelectItemComponent<RecalculateOperationType>(
    componentContext = componentContext,
    subscriberId = subscriberId,
    bsId = bsId,
    titleRes = Res.string.recalculate_control_operation_type_title,
    selected = selectedOperationType,
    items = operationTypes,
    onDismiss = onDismiss,
    getMessageReceiver = getMessageReceiver
) {
    // Koin's inject delegate resolves the recorder lazily, on first access, which happens in init.
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // this::class reports this component's runtime class to telemetry for the screen lifecycle
        // of componentContext.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    // Returns the constructor list unchanged and never suspends.
    override suspend fun getItems() = operationTypes

    // The item's name property is used as its display label.
    override suspend fun getName(item: RecalculateOperationType) = item.name
}
