/*
 * Runs the veterinary-risk stack bottom sheet. Its state starts empty, and the sheet data is
 * copied into it on the first start. User intents become routes that go up through the onRoute
 * callback the parent passes in. Close goes back, and Confirm passes the chosen stack id and
 * quantity up unchanged. No effects are sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.VeterinaryRiskPositionStackBottomSheetData

@Deprecated("")
internal class DefaultVeterinaryRiskStackBottomSheetComponent(
    componentContext: ComponentContext,
    private val data: VeterinaryRiskPositionStackBottomSheetData,
    onRoute: (VeterinaryRiskStackBottomSheetComponent.Route) -> Unit,
) : VeterinaryRiskStackBottomSheetComponent,
    DefaultScreenMviComponent<
        VeterinaryRiskStackBottomSheetComponent.Intent,
        VeterinaryRiskStackBottomSheetComponent.State,
        VeterinaryRiskStackBottomSheetComponent.Effect,
        VeterinaryRiskStackBottomSheetComponent.Route,
    >(
        componentContext = componentContext,
        initialState = VeterinaryRiskStackBottomSheetComponent.State(),
        onRoute = onRoute,
    ),
    CoroutineScopeComponent {

    /**
     * The Koin delegate is lazy, so the recorder is first resolved when init reads it for
     * observeScreenLifecycle.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // this::class gives the runtime class, so the trace is tagged with this concrete component
        // type.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // Put the sheet data into the state once, on the first start
        doOnStart(isOneTime = true) {
            // Until this runs, State.data stays null, so the view must handle the empty initial
            // state.
            updateState { prevState -> prevState.copy(data = data) }
        }
    }

    /**
     * Each intent maps to exactly one route, and neither branch changes state.
     */
    override fun handleIntent(intent: VeterinaryRiskStackBottomSheetComponent.Intent) {
        when (intent) {
            VeterinaryRiskStackBottomSheetComponent.Intent.Close -> {
                route(VeterinaryRiskStackBottomSheetComponent.Route.Back)
            }

            is VeterinaryRiskStackBottomSheetComponent.Intent.Confirm -> {
                // stackId and quantity are not checked here, and a null quantity is passed on as
                // null.
                route(
                    VeterinaryRiskStackBottomSheetComponent.Route.Result(
                        stackId = intent.stackId,
                        quantity = intent.quantity,
                    ),
                )
            }
        }
    }
}
