/*
 * Drives the info bottom sheet for a planogram process. The sheet starts with empty state and gets
 * the parameters passed to its constructor only once the lifecycle first starts. The one user
 * intent, Close, becomes a Back route handed to the parent through onRoute. Screen lifecycle
 * telemetry is hooked up in init, alongside the state setup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.PlanogramInfoBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.PlanogramInfoBottomSheetComponent.Route

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.model.UiPlanogramInfoBottomSheetParams

/**
 * Компонент bottom-sheet с информацией о процессе.
 */
@Deprecated("")
class DefaultPlanogramInfoBottomSheetComponent(
    componentContext: ComponentContext,
    private val data: UiPlanogramInfoBottomSheetParams,
    onRoute: (PlanogramInfoBottomSheetComponent.Route) -> Unit,
) : DefaultScreenMviComponent<PlanogramInfoBottomSheetComponent.Intent, PlanogramInfoBottomSheetComponent.State, PlanogramInfoBottomSheetComponent.Effect, PlanogramInfoBottomSheetComponent.Route>(componentContext, initialState = PlanogramInfoBottomSheetComponent.State(), onRoute = onRoute),
    PlanogramInfoBottomSheetComponent, CoroutineScopeComponent {

    /**
     * Resolved lazily through Koin, so a missing binding fails only when the recorder is first
     * used.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // this::class passes the concrete component class to the telemetry recorder.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // With isOneTime = true the block runs on the first start only, so stopping and starting
        // again does not reapply the params.
        doOnStart(isOneTime = true) {
            // Replaces only the data field, so State is non-null from the first start onward.
            updateState {
                it.copy(data = data)
            }
        }
    }

    /**
     * The when has one branch because Close is the only Intent subtype.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Close -> handleClose()
        }
    }

    /**
     * Closing does not touch state and just asks the parent to navigate back.
     */
    private fun handleClose() {
        route(Route.Back)
    }
}
