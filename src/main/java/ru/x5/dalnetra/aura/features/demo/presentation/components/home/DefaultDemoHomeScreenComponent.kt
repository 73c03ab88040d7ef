/*
 * Demo home screen component that turns each user intent into a navigation route and forwards it
 * to the caller-supplied route handler. The exit intent first signs out the demo profile in a
 * coroutine and only then routes to logout. Screen lifecycle telemetry is attached when the
 * component is built.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.home

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.demo.domain.useCase.SignOutDemoProfileUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * The State object itself is the initial and only state, so this screen carries no changing data;
 * handleRoute becomes the base class's onRoute.
 */
internal class DefaultDemoHomeScreenComponent(
    componentContext: ComponentContext,
    handleRoute: (DemoHomeScreenComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    DemoHomeScreenComponent.Intent,
    DemoHomeScreenComponent.State,
    DemoHomeScreenComponent.Effect,
    DemoHomeScreenComponent.Route,
    >(
    componentContext = componentContext,
    initialState = DemoHomeScreenComponent.State,
    onRoute = handleRoute,
),
    DemoHomeScreenComponent {

    /**
     * Declared above the init block so the delegate exists before init reads it; placed below, the
     * init block would hit an uninitialised delegate.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

        init {
            screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        }

    private val signOutDemoProfileUseCase by inject<SignOutDemoProfileUseCase>()

    /**
     * Every intent except ExitButtonClicked maps straight to one route with no side effect.
     */
    override fun handleIntent(intent: DemoHomeScreenComponent.Intent) {
        when (intent) {
            is DemoHomeScreenComponent.Intent.ProfileButtonClicked -> route(route = DemoHomeScreenComponent.Route.Profile)
            is DemoHomeScreenComponent.Intent.ExitButtonClicked -> exit()
            is DemoHomeScreenComponent.Intent.AboutCompanyClicked -> route(route = DemoHomeScreenComponent.Route.AboutCompany)
            is DemoHomeScreenComponent.Intent.NewsButtonClicked -> route(route = DemoHomeScreenComponent.Route.News)
            is DemoHomeScreenComponent.Intent.VacancySelectionCardClicked -> route(
                route = DemoHomeScreenComponent.Route.Service,
            )
            is DemoHomeScreenComponent.Intent.VacancyCardX5GroupClicked -> route(route = DemoHomeScreenComponent.Route.VacanciesX5Group)
            is DemoHomeScreenComponent.Intent.VacancyCardPyaterochkaClicked -> route(
                route = DemoHomeScreenComponent.Route.VacanciesPyaterochka,
            )
            is DemoHomeScreenComponent.Intent.VacancyCardPerekrestokClicked -> route(
                route = DemoHomeScreenComponent.Route.VacanciesPerekrestok,
            )
            is DemoHomeScreenComponent.Intent.VacancyCardChizhikClicked -> route(
                route = DemoHomeScreenComponent.Route.VacanciesChizhik,
            )
        }
    }

    private fun exit() {
        // Logout is emitted only after the suspend sign-out returns; if it throws, no route is
        // sent.
        launch {
            signOutDemoProfileUseCase()

            route(route = DemoHomeScreenComponent.Route.Logout)
        }
    }
}
