/*
 * Runs a Keycloak sign-in inside a WebView. When the component is created, it generates a code
 * verifier, builds an authorization URL from it and puts that URL in state for the WebView to
 * load. The interceptor hands every URL the WebView requests to a use case, which decides whether
 * to allow it, rewrite it, pass it out as an Action effect, or read an authorization code from it.
 * When a code arrives, the verifier and the code are exchanged for tokens, which are saved, and
 * the component then routes to AuthorizationFinished. A finished page load marks the AUTH startup
 * flow as fully displayed.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.features.auth.keycloak.domain.model.ProcessedInterceptedKeycloakUrlResult
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GenerateKeycloakAuthorizationUrlUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GenerateKeycloakCodeVerifierUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.GetAndSaveTokensUseCase
import ru.x5.dalnetra.features.auth.keycloak.domain.useCase.ProcessInterceptedKeycloakUrlUseCase
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class DefaultKeycloakAuthComponent(
    componentContext: ComponentContext,
    onRoute: (KeycloakAuthComponent.Route) -> Unit
) : KeycloakAuthComponent,
    DefaultBaseScreenComponent<KeycloakAuthComponent.Intent,
            KeycloakAuthComponent.State,
            KeycloakAuthComponent.Effect,
            KeycloakAuthComponent.Route>(
        componentContext,
        KeycloakAuthComponent.State(),
        onRoute
    ) {

    private val generateKeycloakCodeVerifierUseCase: GenerateKeycloakCodeVerifierUseCase by inject()
    private val generateKeycloakAuthorizationUrlUseCase: GenerateKeycloakAuthorizationUrlUseCase by inject()
    private val processInterceptedKeycloakUrlUseCase: ProcessInterceptedKeycloakUrlUseCase by inject()
    private val getAndSaveTokensUseCase: GetAndSaveTokensUseCase by inject()
    private val startupMetrics: StartupMetrics by inject()

    /**
     * Set by the interceptor when a code arrives. Together with codeVerifier it is needed for the
     * token exchange, and that exchange is skipped if either value is still null.
     */
    private var authorizationCode: String? = null
    /**
     * Assigned once in the create-time coroutine. It stays null if generation fails, and then no
     * authorization URL is ever published.
     */
    private var codeVerifier: String? = null

    override val keycloakWebViewUrlInterceptor = object : RequestInterceptor {
        override fun onInterceptUrlRequest(
            request: WebRequest,
            navigator: WebViewNavigator
        ): WebRequestInterceptResult {
            // The callback must return a result synchronously, so the suspending classification is
            // run blocking on the caller's thread.
            return when (val result = runBlocking {
                processInterceptedKeycloakUrlUseCase(request.url)
            }) {

                is ProcessedInterceptedKeycloakUrlResult.AuthorizationCode -> {
                    authorizationCode = result.value
                    // The exchange runs in a coroutine so the callback can return at once. The
                    // route fires even when the tokens were not fetched.
                    launch {
                        if (codeVerifier != null && authorizationCode != null) {
                            getAndSaveTokensUseCase(codeVerifier!!, authorizationCode!!)
                        }
                        route(KeycloakAuthComponent.Route.AuthorizationFinished)
                    }
                    // The WebView does not load the redirect that carried the code.
                    WebRequestInterceptResult.Reject
                }

                is ProcessedInterceptedKeycloakUrlResult.Url -> {
                    // The WebView loads the rewritten URL instead. copy keeps every other field of
                    // the request.
                    WebRequestInterceptResult.Modify(
                        request.copy(
                            url = result.url
                        )
                    )
                }

                is ProcessedInterceptedKeycloakUrlResult.Nothing -> {
                    WebRequestInterceptResult.Allow
                }

                is ProcessedInterceptedKeycloakUrlResult.Action -> {
                    // The URI goes out as an effect for the UI to handle, and the WebView stays on
                    // its current page.
                    postEffect(KeycloakAuthComponent.Effect.Action(result.uri))
                    WebRequestInterceptResult.Reject
                }
            }
        }
    }

    private val logger = Logger.withTag("DefaultKeycloakAuthComponent")

    init {
        lifecycle.doOnCreate {
            launch {
                codeVerifier = generateKeycloakCodeVerifierUseCase()
                // Without a verifier the state url keeps its default value, so nothing is loaded.
                if (codeVerifier == null) return@launch

                val authorizationUrl = generateKeycloakAuthorizationUrlUseCase(codeVerifier!!)

                updateState { it.copy(url = authorizationUrl) }
            }
        }

    }

    override fun handleIntent(intent: KeycloakAuthComponent.Intent) {
        when (intent) {
            is KeycloakAuthComponent.Intent.WebViewErrorReceived -> {
                // Errors are only logged. State is unchanged and nothing is retried.
                logger.w { "WebView error received: code=${intent.errorCode}, description=${intent.errorDescription}" }
            }

            is KeycloakAuthComponent.Intent.WebViewPageFinished -> {
                logger.d { "WebView page finished" }
                // Runs on every page finish, not only the first one.
                onFullDisplay()
            }

        }
    }

    override fun onFullDisplay() {
        startupMetrics.markFullDisplay(StartupFlow.AUTH)
    }

    override fun onException(exception: Exception) {
        logger.e(exception) { "CoroutineException" }
        // errorHandler is suspending, so it runs in a fresh coroutine after the exception is
        // logged.
        launch {
            errorHandler(exception)
        }
    }
}
