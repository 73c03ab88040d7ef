/*
 * Runs the demo initial screen as an MVI component that starts from the single State object and
 * turns each button intent into navigation. Lifecycle telemetry is attached on construction, and
 * onFullDisplay reports the full-display mark for the demo startup flow.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.initial

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent.Effect
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent.Intent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent.Route
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultDemoInitialScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (route: Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State,
    onRoute = handleRoute
), DemoInitialScreenComponent {
    /**
     * Lazy Koin delegates resolve on first access, but screenTelemetry is read in init, so it
     * resolves during construction.
     */
    private val rootNavigation: RootNavigation by inject()
    private val startupMetrics: StartupMetrics by inject()
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    override fun onFullDisplay() {
        startupMetrics.markFullDisplay(StartupFlow.DEMO)
    }


    override fun handleIntent(intent: Intent) {
        // AlreadyX5EmployeeButtonClicked goes straight to the auth screen through RootNavigation,
        // skipping handleRoute; the other two intents reach the parent only through route.
        when (intent) {
            is Intent.AlreadyX5EmployeeButtonClicked -> rootNavigation.navigateToAuthScreen()
            is Intent.EnterButtonClicked -> route(Route.Entrance)
            is Intent.RegisterButtonClicked -> route(Route.Registration)
        }
    }
}
