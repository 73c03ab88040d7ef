/*
 * Runs the sign-in flow as a Decompose component whose single child slot starts on the Keycloak
 * sign-in child. When that child reports the authorization is finished, the component registers
 * the device, configures the application and checks whether onboarding should open, then reports
 * the matching route to its parent through onRoute. Koin supplies the use cases, analytics,
 * telemetry and error handler. Coroutine failures are logged, handed to the error handler and
 * turned into an Error route.
 */
package ru.x5.dalnetra.features.auth.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.DefaultKeycloakAuthComponent
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.KeycloakAuthComponent
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RegisterDeviceUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.ShouldOpenOnboardingUseCase
import ru.x5.dalnetra.features.auth.presentation.analytics.AuthScreenAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import java.util.concurrent.CancellationException

internal class DefaultAuthComponent(
    componentContext: ComponentContext,
    private val onRoute: (AuthComponent.Route) -> Unit,
) : AuthComponent, ComponentContext by componentContext, KoinScopeComponent, CoroutineScopeComponent {

    override val scope: Scope by componentScope()
    override val coroutineContext = createCoroutineContext()

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // This init block reads screenTelemetry, so that lazy delegate is resolved while the
        // component is being constructed.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val registerDeviceUseCase: RegisterDeviceUseCase by inject()
    private val configureApplicationUseCase: ConfigureApplicationUseCase by inject()

    private val analytics: AuthScreenAnalytics by inject()
    private val shouldOpenOnboardingUseCase: ShouldOpenOnboardingUseCase by inject()
    private val errorHandler: ErrorHandler by inject()

    private val childSlotNavigation: SlotNavigation<Config> = SlotNavigation()

    private val logger: Logger = Logger.withTag("DefaultAuthComponent")

    /**
     * The slot opens on KeycloakAuth, and the Config serializer lets its configuration be saved
     * and restored. With handleBackButton false, the slot does not take back presses.
     */
    private val _slot: Value<ChildSlot<Config, AuthComponent.Child>> =
        childSlot(
            source = childSlotNavigation,
            serializer = Config.serializer(),
            initialConfiguration = { Config.KeycloakAuth },
            handleBackButton = false,
            childFactory = ::createChild,
        )

    /**
     * The star projection keeps the configuration type out of the public slot type.
     */
    override val slot: Value<ChildSlot<*, AuthComponent.Child>> = _slot

    init {
        setupLifecycleAnalyticEvents { analytics }
    }

    /**
     * The when is exhaustive over the sealed Config, so each new configuration needs a branch
     * here.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): AuthComponent.Child =
        when (config) {
            Config.KeycloakAuth -> AuthComponent.Child.KeycloakAuthChild(
                keycloakAuthComponent(componentContext),
            )
        }

    private fun keycloakAuthComponent(
        componentContext: ComponentContext,
    ): KeycloakAuthComponent {
        // AuthorizationFinished is the child's only route, and it starts the post-login sequence
        // below.
        return DefaultKeycloakAuthComponent(componentContext) { route ->
            when (route) {
                KeycloakAuthComponent.Route.AuthorizationFinished -> authorizationFinished()
            }
        }
    }

    private fun authorizationFinished() {
        // The steps run in order. An exception from registerDeviceUseCase or
        // configureApplicationUseCase ends the coroutine before any route is sent.
        launch {
            registerDeviceUseCase()
            configureApplicationUseCase()

            // An onboarding lookup failure never blocks login: it is logged and counted as false.
            // ensureActive throws only if this coroutine is itself cancelled, so a
            // CancellationException raised while the coroutine is still active is treated as an
            // ordinary failure.
            suspend fun shouldOpenOnboarding(): Boolean {
                return kotlin.runCatching { shouldOpenOnboardingUseCase() }
                    .onFailure { Logger.e(throwable = it, messageString = "") }
                    // Rethrow if the coroutine itself has been cancelled
                    .onFailure { if (it is CancellationException) coroutineContext.ensureActive() }
                    .onFailure { logger.e(throwable = it, messageString = "Failed to get onboarding status") }
                    .getOrDefault(false)
            }

            // A true result leads to ShouldOpenOnboarding. A false result or a failed lookup leads
            // to AuthorizationFinished.
            if (shouldOpenOnboarding()) {
                onRoute(AuthComponent.Route.ShouldOpenOnboarding)
            } else {
                onRoute(AuthComponent.Route.AuthorizationFinished)
            }
        }
    }

    /**
     * Only Exception subtypes reach errorHandler, so Errors skip it. Every throwable still ends in
     * an Error route.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logger.e(
            messageString = "CoroutineException",
            throwable = throwable,
        )
        launch {
            if (throwable is Exception) {
                errorHandler(throwable)
            }
            onRoute(AuthComponent.Route.Error(throwable))
        }
    }

    @Serializable
    sealed interface Config {
        @Serializable
        data object KeycloakAuth : Config
    }
}
