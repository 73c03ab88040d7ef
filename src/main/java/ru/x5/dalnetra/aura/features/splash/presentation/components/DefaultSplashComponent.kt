/*
 * Decides where the app goes after the splash screen, once the component has started. Without a
 * stored access token, it routes to authorization or to a demo flow, based on the network scope
 * and on whether the demo profile's email is verified. With a token, it runs application
 * configuration, turns 401 and 423 responses into authorization routes, then asks whether
 * onboarding is needed and routes to match. Each stage runs inside a named telemetry sub-trace,
 * and one shared timestamp measures the time between debug log points.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.GetDemoProfileInfoUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.ShouldOpenOnboardingUseCase
import ru.x5.dalnetra.aura.features.splash.presentation.analytics.SplashScreenAnalytics
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent.Effect
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent.Intent
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent.Route
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent.State

class DefaultSplashComponent(
    componentContext: ComponentContext,
    onRoute: (SplashComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State,
    onRoute = onRoute,
), SplashComponent {

    /**
     * Marks the last timing checkpoint; it starts at construction and is reset by every call to
     * timeFromLastTimeCount.
     */
    private var counterTime: Instant = Clock.System.now()

    /**
     * Returns the time since the previous checkpoint and moves the checkpoint to now, so each log
     * shows one step's duration; for example, marks at 100 ms and 250 ms give 150 ms, and the next
     * step counts from about 250 ms.
     */
    private fun timeFromLastTimeCount() = Clock.System.now().minus(counterTime).also {
        counterTime = Clock.System.now()
    }

    private val logger = Logger.withTag("DefaultSplashComponent")
    private val tokensStorage by inject<TokensStorage>()
    private val configureApplicationUseCase by inject<ConfigureApplicationUseCase>()
    private val shouldOpenOnboardingUseCase by inject<ShouldOpenOnboardingUseCase>()
    private val getDemoProfileInfoUseCase by inject<GetDemoProfileInfoUseCase>()
    private val appConfig by inject<AppConfig>()
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    private val analytics by inject<SplashScreenAnalytics>()
    private val errorTracker: ErrorTracker by inject()

    init {
        logger.d { "Значения инициализированы за ${timeFromLastTimeCount()}" }
        setupLifecycleAnalyticEvents { analytics }
        // The routing work starts when the lifecycle reaches the started state, not in the
        // constructor.
        doOnStart {
            logger.d { "Вошли в блок doOnStart за ${timeFromLastTimeCount()}" }
            launch {
                val token = screenTelemetry.subTrace(TELEMETRY_STAGE_TOKEN_CHECK) {
                    tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS").also {
                        logger.d { "Получили токен за ${timeFromLastTimeCount()}" }
                    }
                }
                // A null or blank token means no session, so configuration is skipped and only the
                // login or demo route is chosen.
                if (token.isNullOrBlank()) {
                    screenTelemetry.subTrace(TELEMETRY_STAGE_ROUTE_RESOLVE) {
                        val environment = appConfig.environment.value
                        // Only the EXTERNAL network scope offers the demo flow. The return leaves
                        // only the trace block, and the return at the end of the branch then ends
                        // the coroutine.
                        if (environment.networkScope != NetworkScope.EXTERNAL) {
                            route(Route.NeedAuthorization)
                            return@subTrace
                        }

                        val demoProfile = screenTelemetry.subTrace(TELEMETRY_STAGE_DEMO_CHECK) {
                            getDemoProfileInfoUseCase()
                        }
                        // A null profile and an unverified email both lead to DemoInitial.
                        if (demoProfile?.isEmailVerified == true) {
                            route(Route.DemoHome)
                        } else {
                            route(Route.DemoInitial)
                        }
                    }
                    return@launch
                }

                // Only ClientRequestException is handled here. Any other exception from
                // configuration, and any other status code, leaves the coroutine without choosing
                // a route.
                try {
                    screenTelemetry.subTrace(TELEMETRY_STAGE_APPLY) {
                        configureApplicationUseCase()
                    }
                    logger.d { "Конфигурация выполнена за ${timeFromLastTimeCount()}" }
                } catch (cre: ClientRequestException) {
                    // A 401 maps to NeedAuthorization and a 423 maps to Deauthorized. Both end the
                    // coroutine, so the onboarding check never runs for them.
                    when (cre.response.status) {
                        HttpStatusCode.Unauthorized -> {
                            route(Route.NeedAuthorization)
                            return@launch
                        }

                        HttpStatusCode.Locked -> {
                            route(Route.Deauthorized)
                            return@launch
                        }

                        else -> throw cre
                    }
                }

                val shouldOpenOnboarding = screenTelemetry.subTrace(TELEMETRY_STAGE_ONBOARDING_CHECK) {
                    // A failed onboarding check does not block startup: it is logged and treated
                    // as false, so the flow continues to ConfigurationLoadingComplete.
                    val result = try {
                        Result.success(
                            shouldOpenOnboardingUseCase().also {
                                logger.d { "Необходимость в показе онбординга получена за ${timeFromLastTimeCount()}" }
                            }
                        )
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        // A cancellation is only propagated when the coroutine itself is no longer active
                        if (throwable is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                        Result.failure(throwable)
                    }
                    result.onFailure { throwable ->
                        logger.e(throwable) { "Failed to get onboarding status" }
                        it.fail(throwable)
                    }.getOrDefault(false)
                }

                if (shouldOpenOnboarding) {
                    route(Route.ShouldOpenOnboarding)
                } else {
                    route(Route.ConfigurationLoadingComplete)
                }
            }
            // Runs right after launch returns, so content is reported ready before the coroutine
            // has chosen a route.
            analytics.contentReady()
        }
    }

    /**
     * Logs the exception, sends it to the error tracker in a separate coroutine so routing does
     * not wait for the send, and routes to the error screen at once.
     */
    override fun onException(exception: java.lang.Exception) {
        logger.e("CoroutineException", exception)
        launch {
            errorTracker.sendError(exception)
        }
        route(Route.Error(exception))
    }

    /**
     * The screen accepts no intents; it is driven only by its lifecycle.
     */
    override fun handleIntent(intent: Intent) = Unit

    /**
     * Stage names for the telemetry sub-traces. The demo check trace runs nested inside the
     * route-resolve trace.
     */
    private companion object {
        const val TELEMETRY_STAGE_TOKEN_CHECK = "app_configuration_token_check"
        const val TELEMETRY_STAGE_ROUTE_RESOLVE = "app_configuration_route_resolve"
        const val TELEMETRY_STAGE_DEMO_CHECK = "app_configuration_demo_check"
        const val TELEMETRY_STAGE_APPLY = "app_configuration_apply"
        const val TELEMETRY_STAGE_ONBOARDING_CHECK = "app_configuration_onboarding_check"
    }

}
