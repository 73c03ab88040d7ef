/*
 * Backs the bottling date bottom sheet. On first start it copies the constructor's data into
 * state. A Close intent routes Back, and a Confirm intent is repackaged field by field into a
 * Route.Result handed to onRoute. Screen lifecycle events are reported to an injected telemetry
 * recorder, set up in init, and no effects are emitted.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.BottlingDateBottomSheetData

@Deprecated("")
internal class DefaultBottlingDateBottomSheetComponent(
    componentContext: ComponentContext,
    private val data: BottlingDateBottomSheetData,
    onRoute: (BottlingDateBottomSheetComponent.Route) -> Unit,
) : DefaultScreenMviComponent<BottlingDateBottomSheetComponent.Intent, BottlingDateBottomSheetComponent.State, BottlingDateBottomSheetComponent.Effect, BottlingDateBottomSheetComponent.Route>(
    componentContext,
    BottlingDateBottomSheetComponent.State(),
    onRoute
),
    BottlingDateBottomSheetComponent,
    CoroutineScopeComponent {
    /**
     * Resolved lazily through Koin's inject delegate on first access, which happens during init.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Passing this::class tags the telemetry with this concrete screen class.
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class,
        )
        // With isOneTime = true the copy runs only on the first start, so later starts do not
        // reapply it. Until that first start the state still holds null data.
        doOnStart(isOneTime = true) {
            updateState { prevState ->
                prevState.copy(data = data)
            }
        }
    }

    override fun handleIntent(intent: BottlingDateBottomSheetComponent.Intent) {
        // The when is exhaustive over the sealed Intent, so adding an intent subtype forces a new
        // branch here.
        when (intent) {
            BottlingDateBottomSheetComponent.Intent.Close -> handleClose()
            is BottlingDateBottomSheetComponent.Intent.Confirm -> handleConfirm(intent)
        }
    }

    private fun handleClose() {
        route(BottlingDateBottomSheetComponent.Route.Back)
    }

    /**
     * All four fields pass through unchanged with no validation, so null values and the deletion
     * flag reach the route exactly as sent.
     */
    private fun handleConfirm(intent: BottlingDateBottomSheetComponent.Intent.Confirm) {
        val result = BottlingDateBottomSheetComponent.Route.Result(
            bottlingDateId = intent.bottlingDateId,
            bottlingDate = intent.bottlingDate,
            quantity = intent.quantity,
            isDeleteRequested = intent.isDeleteRequested,
        )
        route(result)
    }
}
