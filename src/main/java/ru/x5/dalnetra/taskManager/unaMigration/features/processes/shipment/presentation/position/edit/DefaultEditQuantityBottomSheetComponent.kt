/*
 * Bottom-sheet screen component that shows the given quantity-edit data through its state and
 * turns user intents into routes for its parent. Construction starts screen lifecycle telemetry
 * and registers a lifecycle callback; until the first onStart, the state's data stays null. Close
 * routes Back, and Confirm routes Result with the entered quantity passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.EditQuantityBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.EditQuantityBottomSheetComponent.Route

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.EditQuantityBottomSheetData

@Deprecated("")
class DefaultEditQuantityBottomSheetComponent(
    componentContext: ComponentContext,
    data: EditQuantityBottomSheetData,
    onRoute: (EditQuantityBottomSheetComponent.Route) -> Unit,
) : EditQuantityBottomSheetComponent, DefaultScreenMviComponent<
        EditQuantityBottomSheetComponent.Intent,
        EditQuantityBottomSheetComponent.State,
        EditQuantityBottomSheetComponent.Effect,
        EditQuantityBottomSheetComponent.Route
        >(componentContext, EditQuantityBottomSheetComponent.State(), onRoute),
    CoroutineScopeComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val data = data

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // isOneTime is always true, so the callback unsubscribes itself on its first onStart. The
        // data is therefore copied into state once, and later restarts do not overwrite the state
        // again.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            private val isOneTime = true

            override fun onStart() {
                if (isOneTime) lifecycle.unsubscribe(this)
                updateState {
                    it.copy(data = data)
                }
            }
        })
    }

    // The when is exhaustive over the sealed Intent, so adding an Intent subtype forces a new
    // branch here.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Close -> handleClose()
            is Intent.Confirm -> handleConfirm(intent)
        }
    }

    private fun handleClose() {
        route(Route.Back)
    }

    private fun handleConfirm(intent: Intent.Confirm) {
        // The quantity is not validated or converted, so a null from the Confirm intent reaches
        // the parent as a null Result.
        route(Route.Result(intent.quantity))
    }

}
