/*
 * Starts Koin with the Keycloak auth module, a mock Keycloak HTTP client, a fixed KeycloakConfig
 * and fakes that record saved tokens, tracked errors and routes, then builds the auth component on
 * a resumed lifecycle. Tests read the sign-in URL from the component's state and feed redirect
 * URLs to its web view interceptor, whose result decides whether a page loads. The mock client
 * answers every request with the same token pair and the status in tokenStatus, so a test can make
 * the exchange fail and then succeed. tearDown stops Koin so each test starts from a fresh
 * container.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.features.KeptErrors
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.DefaultKeycloakAuthComponent
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.KeycloakAuthComponent
import ru.x5.dalnetra.features.auth.keycloak.keycloakAuthModule
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Sign-in as the auth screen runs it: the Keycloak page opened with a PKCE challenge, the redirect
 * with the code caught, the code exchanged for tokens that are stored, and a failed exchange kept
 * from finishing the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class KeycloakSignInTest {

    /**
     * Each entry is the request URL and body joined by a space, so tests can look for query or
     * form fields in one string.
     */
    private val tokenRequests: MutableList<String> = CopyOnWriteArrayList()
    /**
     * This is read on each request, so changing it mid-test changes the status of the next
     * exchange.
     */
    private var tokenStatus = HttpStatusCode.OK
    /**
     * Only the fake storage's saveKeycloakTokens fills this list.
     */
    private val saved = mutableListOf<Pair<String, String>>()
    private val routes: MutableList<KeycloakAuthComponent.Route> = CopyOnWriteArrayList()
    private val errors = KeptErrors()

    private val keycloak = HttpClient(MockEngine { request ->
        tokenRequests += "${request.url} ${request.body.toByteArray().decodeToString()}"
        // With expectSuccess set, a non-2xx status such as 400 makes the call throw even though
        // the body still holds tokens.
        respond("""{"access_token":"access-1","refresh_token":"refresh-1"}""", tokenStatus,
            headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    private fun signIn(): DefaultKeycloakAuthComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                keycloakAuthModule,
                module {
                    single(named("KeycloakHttpClient")) { keycloak }
                    single {
                        // The scheme, host, auth and token paths, client id and redirect address
                        // given here are the values the URL checks in the tests look for.
                        KeycloakConfig("https", "keycloak.example", null, "/auth/realms/aura/protocol/openid-connect/auth",
                            "/auth/realms/aura/protocol/openid-connect/token", "/auth/realms/aura/protocol/openid-connect/logout",
                            "aura-mobile", "openid", "https://auth-callback.example/", "code", "S256", "https://auth-callback.example/logout")
                    }
                    single<TokensStorage> {
                        object : TokensStorage {
                            override suspend fun getToken(key: String): String? = null
                            override suspend fun saveToken(key: String, token: String?) = Unit
                            override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) { saved += accessToken to refreshToken }
                            override suspend fun clear() = Unit
                        }
                    }
                    // ErrorHandler is built over KeptErrors, and the refused-exchange test waits
                    // for the error to show up in errors.errors.
                    single { ErrorHandler(errors) }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StartupMetrics> {
                        object : StartupMetrics {
                            override fun markFullDisplay(flow: StartupFlow) = Unit
                            override fun markLaunchedByDeeplink(target: String) = Unit
                        }
                    }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The route callback records each route, and the lifecycle is resumed only after the
        // component exists.
        return DefaultKeycloakAuthComponent(DefaultComponentContext(lifecycle)) { routes += it }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each call passes a fresh navigator on the main dispatcher; the tests check only the returned
     * result and what follows from it.
     */
    private fun DefaultKeycloakAuthComponent.intercept(url: String) =
        keycloakWebViewUrlInterceptor.onInterceptUrlRequest(WebRequest(url), WebViewNavigator(CoroutineScope(Dispatchers.Main)))

    @Test
    fun `the Keycloak page opens with a PKCE challenge, and the code of the redirect is exchanged for stored tokens`() {
        val auth = signIn()
        // The sign-in URL appears in state once the component has built it, so the test waits for
        // a non-null url.
        idleUntil { auth.state.value.url != null }
        val url = auth.state.value.url!!
        assertTrue(url, url.startsWith("https://keycloak.example/auth/realms/aura/protocol/openid-connect/auth"))
        assertTrue(url, url.contains("client_id=aura-mobile") && url.contains("code_challenge="))

        // Keycloak's own pages load as they are; the redirect with the code does not.
        assertEquals(WebRequestInterceptResult.Allow, auth.intercept("https://keycloak.example/auth/realms/aura/login-actions"))
        // The callback address carries code-42, which the test later looks for in the recorded
        // exchange request.
        assertEquals(WebRequestInterceptResult.Reject, auth.intercept("https://auth-callback.example/?state=s1&code=code-42"))
        idleUntil { routes.isNotEmpty() }

        // Exactly one AuthorizationFinished route and one saved token pair show that the redirect
        // finished the sign-in once.
        assertEquals(listOf<KeycloakAuthComponent.Route>(KeycloakAuthComponent.Route.AuthorizationFinished), routes)
        assertEquals(listOf("access-1" to "refresh-1"), saved)
        val exchange = tokenRequests.single()
        assertTrue(exchange, exchange.startsWith("https://keycloak.example/auth/realms/aura/protocol/openid-connect/token"))
        // The exchange sends the redirect's code together with a code_verifier, the PKCE
        // counterpart of the code_challenge in the sign-in URL.
        assertTrue(exchange, exchange.contains("code=code-42") && exchange.contains("code_verifier="))
    }

    @Test
    fun `a refused code exchange stores nothing and does not finish the sign-in, and a sign-in tried again finishes`() {
        tokenStatus = HttpStatusCode.BadRequest
        val auth = signIn()
        idleUntil { auth.state.value.url != null }
        // The mock refuses this code with 400, so the exchange throws and the error is tracked.
        auth.intercept("https://auth-callback.example/?state=s1&code=expired")
        idleUntil { errors.errors.isNotEmpty() }

        // One tracked error, no saved tokens and no route show that a refused exchange stops
        // before storing or finishing.
        assertEquals(1, errors.errors.size)
        assertTrue(saved.isEmpty())
        assertTrue(routes.isEmpty())

        // The page stays open: the user signs in again and Keycloak redirects with a new code.
        tokenStatus = HttpStatusCode.OK
        // A new redirect on the same component finishes the sign-in, so the failed attempt left
        // nothing that blocks a later one.
        auth.intercept("https://auth-callback.example/?state=s1&code=code-43")
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf("access-1" to "refresh-1"), saved)
        assertEquals(listOf<KeycloakAuthComponent.Route>(KeycloakAuthComponent.Route.AuthorizationFinished), routes)
    }
}
