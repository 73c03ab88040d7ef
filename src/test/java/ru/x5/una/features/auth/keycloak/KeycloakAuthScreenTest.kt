/*
 * Robolectric tests of the Keycloak authorization-code sign-in. MrmScreenRule starts Koin with the
 * error-message, environment, tokens and Keycloak-auth modules plus a module that supplies an
 * ErrorsHandler, a config provider built from bridgeConfig, and the Keycloak HTTP client, whose
 * OkHttp engine sends its requests through the rule's backend. The screen tests compose
 * StackNavigationHost in a ComponentActivity, find its WebView, read the authorize URL it was
 * asked to load, and then hand a redirect to its WebViewClient; the stored tokens are read back
 * from TokensProvider. The router test starts KeycloakAuthActivity from an intent instead.
 */
package ru.x5.una.features.auth.keycloak

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import android.app.Activity
import org.robolectric.Robolectric
import ru.x5.dalnetra.mrm_una.bridge.router.AppRouterImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidKeycloakConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeKeycloakConfigProvider
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.auth.keycloak.presentation.R
import ru.x5.una.features.auth.keycloak.presentation.screen.screenKeycloakAuth
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.core.KeycloakHelper
import ru.x5.una.network.keycloak.ktor.KEYCLOAK_HTTP_CLIENT
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.token.tokensProviderModule

/**
 * The Keycloak sign-in screen: it opens the realm's sign-in page (PKCE code flow) in its WebView; the redirect that
 * brings the authorization code back is redeemed at the token endpoint and the tokens are kept; a refused code shows
 * the sign-in error, whose retry asks again.
 */
@RunWith(RobolectricTestRunner::class)
class KeycloakAuthScreenTest {

    /**
     * The path is relative to the Keycloak host and is shared by the authorize-URL checks and the
     * token stubs, so the two stay in step.
     */
    private val realm = "keycloak/auth/realms/X5/protocol/openid-connect"

    /** The host app's settings of the bridge: its Keycloak host, realm and client (the app shell gives them). */
    private val bridgeConfig = object : BridgeAndroidConfig {
        override val deviceId = "a1b2c3d4e5f60718"
        override val analytics = object : BridgeAndroidAnalytics {
            override fun sendMessage(message: String) = Unit
            override fun sendError(throwable: Throwable) = ""
        }
        override val environmentType = BridgeAndroidEnvironmentType.TEST
        override val backendUrl = "https://aura.example/"
        override val keycloakUrl = "https://keycloak.example/keycloak/"
        // The host, realm and client given here are what the tests expect back as the loaded
        // page's host, the realm in the path and the client_id query parameter.
        override val keycloakConfig = BridgeAndroidKeycloakConfig("keycloak.example", "X5", "una_mobile")
        override val clientName = "aura 5.0.0"
        // This does nothing; the tests read tokens from TokensProvider, not from this callback.
        override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
        override suspend fun logout() = Unit
    }

    /**
     * order = 0 makes this the outer rule, so Koin is running before the compose rule launches its
     * activity and composes the screen.
     */
    @get:Rule(order = 0)
    val env: MrmScreenRule = MrmScreenRule(errorMessageProviderModule, environmentProviderModule, tokensProviderModule, keycloakAuthModule, module {
        // The first two dependencies are resolved from Koin; the last three are proxies from
        // unused().
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
        // the bridge's Keycloak client, from the host app's Keycloak values
        single<KeycloakConfigProvider> { BridgeKeycloakConfigProvider(bridgeConfig) }
        // the app's Keycloak client, at the HTTP edge of the test
        single<HttpClient>(named(KEYCLOAK_HTTP_CLIENT)) {
            HttpClient(OkHttp) {
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
                // Every request of this client passes through the rule's backend, which records it
                // in calls and answers it with the stubs registered through on.
                engine { addInterceptor(env.backend) }
                // expectSuccess makes Ktor throw on any non-2xx response, which is how the 400 in
                // the refusal test reaches the screen as an error.
                expectSuccess = true
            }
        }
    })

    /**
     * This builds a dynamic proxy of interface T whose every method returns null; it works only
     * for interfaces, and a method with a primitive return type would throw when called.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * This inner rule launches an empty ComponentActivity, and each test sets its content.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if none is
     * there yet.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /**
     * The non-null assertion means this may only be read after the screen has put its WebView in
     * the tree.
     */
    private val webView get() = compose.activity.window.decorView.webView()!!

    /**
     * Flattens a URL's query into a map; each name is taken from the same URI, so the !! lookup
     * finds it.
     */
    private fun query(url: String): Map<String, String> = Uri.parse(url).let { uri ->
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it)!! }
    }

    /**
     * Decodes a form-encoded body, for example "code_verifier=ab%3D" becomes code_verifier to
     * "ab=".
     */
    private fun form(body: String): Map<String, String> = body.split('&').associate {
        // limit = 2 keeps any '=' that appears inside a value; a pair with no '=' at all gives a
        // one-element list, and its destructuring throws.
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    /** The page the WebView is asked to open, as Keycloak's redirect would send it there. */
    private fun redirect(url: String) = compose.runOnUiThread {
        // A hand-built top-level redirect request, so the screen's own override decides whether to
        // intercept it.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client that the screen installed is called directly, because the Robolectric WebView
        // does not follow redirects itself.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    private fun openSignInPage(): Map<String, String> {
        // The sign-in screen is the only node, and NodeTransition.None shows it without animation.
        compose.setContent { StackNavigationHost(initialNode = screenKeycloakAuth(null), defaultTransition = NodeTransition.None) }
        // Each poll idles the main looper so the view model can produce the authorize URL; the
        // wait ends once the WebView has been asked to load a URL.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl!!
        assertTrue(page, page.startsWith("https://keycloak.example/$realm/auth?"))
        return query(page)
    }

    /**
     * Reads the stored tokens through the global Koin context, wrapped in runBlocking so the test
     * thread can call the provider.
     */
    private fun tokens() = runBlocking { KoinPlatform.getKoin().get<TokensProvider>().get().keycloakTokens }

    @Test
    fun theCodeThatTheSignInPageReturnsIsExchangedForTokensThatAreKept() {
        val tokenRequests = mutableListOf<Map<String, String>>()
        // Records each token request's decoded form and answers with a fixed pair of tokens.
        env.backend.on("POST $realm/token") { call ->
            tokenRequests += form(call.body)
            200 to """{"access_token": "access-1", "refresh_token": "refresh-1"}"""
        }

        val page = openSignInPage()
        // These are the PKCE code-flow parameters: the client from bridgeConfig, response type
        // code, and challenge method S256.
        assertEquals("una_mobile", page["client_id"])
        assertEquals("code", page["response_type"])
        assertEquals("S256", page["code_challenge_method"])

        // The page's own state is sent back with the code, as the real redirect would carry it.
        redirect("https://auth.example/?state=${page["state"]}&code=the-code")
        // the view model's work runs on the main looper, which the waits let run
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); tokens()?.accessToken != null }

        assertEquals("access-1", tokens()?.accessToken)
        assertEquals("refresh-1", tokens()?.refreshToken)
        // single() also proves that the code was exchanged exactly once.
        val sent = tokenRequests.single()
        assertEquals("authorization_code", sent["grant_type"])
        assertEquals("the-code", sent["code"])
        // PKCE: the verifier sent with the code is the one whose challenge the sign-in page got
        assertEquals(page["code_challenge"], KeycloakHelper.generateCodeChallenge(sent["code_verifier"]!!))
    }

    @Test
    fun aRefusedCodeShowsTheSignInErrorAndItsRetryAsksAgain() {
        // Every token request is refused with a 400, which expectSuccess turns into a thrown
        // exception.
        env.backend.on("POST $realm/token") { 400 to """{"error": "invalid_grant"}""" }
        val page = openSignInPage()

        redirect("https://auth.example/?state=${page["state"]}&code=stale")

        // The title is taken from resources, so the check follows whatever text the string
        // resource holds.
        val title = compose.activity.getString(R.string.features_auth_keycloak__auth_error_title)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        // No access token is kept after the refusal.
        assertNull(tokens()?.accessToken)

        compose.onNodeWithText(compose.activity.getString(R.string.features_auth_keycloak__retry)).performClick()
        // Two token calls are expected: the refused one and the one the retry sends, so the retry
        // repeats the code exchange.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); env.backend.calls.count { it.path == "$realm/token" } == 2 }
    }

    /** The bridge's router opens the sign-in (this build first asks the environment) and then Keycloak's page. */
    @Test
    fun theBridgesRouterOpensTheSignInPage() {
        // A bare Activity acts as the caller, so its shadow records the intent the router starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AppRouterImpl takes its one dependency from Koin, as the app would provide it.
        AppRouterImpl(KoinPlatform.getKoin().get()).openKeycloakAuth(host, null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(KeycloakAuthActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(KeycloakAuthActivity::class.java, intent).setup().use { controller ->
            val view = { controller.get().window.decorView.webView() }
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Env go to auth")).fetchSemanticsNodes().isNotEmpty() }
            // performSemanticsAction(OnClick) calls the node's click handler directly, without
            // layout or touch input.
            compose.onNodeWithText("Env go to auth").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); view()?.let { shadowOf(it).lastLoadedUrl } != null }
            val page = shadowOf(view()).lastLoadedUrl!!
            assertTrue(page, page.startsWith("https://keycloak.example/$realm/auth?"))
        }
    }
}
