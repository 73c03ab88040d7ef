/*
 * Shows a web page for the AI chat and hands it auth tokens. Back clicks route back, web view
 * errors are only logged, and the empty-page-finished intent starts token loading. Loading fetches
 * tokens through the interactor, builds a localStorage script, and posts one LoadUrlWithCookies
 * effect with the URL held in state. Telemetry and analytics are attached to the component
 * lifecycle in the init blocks.
 */
package ru.x5.aura.support.features.aichat.presentation.components.webview

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.time.Clock
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.WebViewInteractor
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultWebViewScreenComponent(
    componentContext: ComponentContext,
    url: String,
    handleRoute: (WebViewScreenComponent.Route) -> Unit,
) : WebViewScreenComponent, DefaultScreenMviComponent<WebViewScreenComponent.Intent, WebViewScreenComponent.State, WebViewScreenComponent.Effect, WebViewScreenComponent.Route>(
    componentContext = componentContext,
    initialState = WebViewScreenComponent.State.Initial(url = url),
    onRoute = handleRoute,
) {
    /**
     * Injected through Koin and used only to observe this screen's lifecycle.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Traces are keyed by the runtime class, so a subclass would be reported under its own
        // class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The tag is empty when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val interactor: WebViewInteractor by inject()
    /**
     * The ChatWebView parameter ties every analytics event from this component to that screen.
     */
    private val analytics: AiChatCommonMetrics by inject { parametersOf(AiChatScreens.ChatWebView) }

    init {
        setupLifecycleAnalyticEvents(events = analytics)
    }

    override fun handleIntent(intent: WebViewScreenComponent.Intent) {
        when (intent) {
            is WebViewScreenComponent.Intent.BackButtonClicked -> route(WebViewScreenComponent.Route.Back)
            is WebViewScreenComponent.Intent.WebViewErrorReceived -> {
                // Errors cause no state change or effect, so the screen keeps showing whatever the
                // web view rendered.
                logger.e("WebView error: code[${intent.errorCode}], description[${intent.errorDescription}]")
            }
            is WebViewScreenComponent.Intent.EmptyPageLoadingFinished -> loadTokens()
        }
    }

    /**
     * Runs in the component's coroutine scope. Both success and failure post exactly one effect,
     * so the page always loads; on failure it gets empty tokens.
     */
    private fun loadTokens() {
        launch {
            val tokensResult = interactor.getTokens()
            val error = tokensResult.exceptionOrNull()
            val javaScriptCode = when {
                error != null -> {
                    logger.e { "Error in get tokens for web view:\n ${error.message}" }
                    generateJS(accessToken = "", refreshToken = "")// Can't get tokens - still load the page
                }
                else -> {
                    // The error is null here, so getOrThrow returns the value without throwing.
                    val tokens = tokensResult.getOrThrow()
                    generateJS(accessToken = tokens.accessToken, refreshToken = tokens.refreshToken)
                }
            }
            // The URL comes from the current state, which starts as the constructor's url.
            postEffect(WebViewScreenComponent.Effect.LoadUrlWithCookies(url = state.value.url, jsScript = javaScriptCode))
        }
    }

    /**
     * Builds JavaScript that stores the auth tokens and their expiry times in the page's localStorage.
     */
    private fun generateJS(accessToken: String, refreshToken: String): String {
        val now = Clock.System.now()
        // Expiry times are computed on the device, not read from the tokens. With epochSeconds
        // 1000, the token expires at 1300 (5 minutes).
        val tokenExpiringTime = now.epochSeconds + 5 * 60
        // With epochSeconds 1000, the refresh token expires at 605800, which is 1000 + 604800 (7
        // days).
        val refreshTokenExpiringTime = now.epochSeconds + 7 * 24 * 60 * 60
        // Each value is written twice: inside the 'user' object and as separate ROCP_ keys. The
        // separate keys are JSON-stringified, so they are stored as quoted strings.
        return """
            localStorage.setItem('user', JSON.stringify(
            {
                idToken: '',
                token: '$accessToken',
                refreshToken: '$refreshToken',
                tokenExpire: '$tokenExpiringTime',
                refreshTokenExpire: '$refreshTokenExpiringTime'
            }));
            localStorage.setItem('ROCP_idToken', '');
            localStorage.setItem('ROCP_token', JSON.stringify('$accessToken'));
            localStorage.setItem('ROCP_refreshToken', JSON.stringify('$refreshToken'));
            localStorage.setItem('ROCP_tokenExpire', JSON.stringify('$tokenExpiringTime'));
            localStorage.setItem('ROCP_refreshTokenExpire', JSON.stringify('$refreshTokenExpiringTime'));
            localStorage.setItem('isMobile', 'true');
            localStorage.setItem('cookiesModalAccepted', 'true');
            """.trimIndent()
    }
}
