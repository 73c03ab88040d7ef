/*
 * Starts Koin as the app does and checks three things. First, the startup and network modules
 * produce an app config and a Keycloak config drawn from the selected environment. Second,
 * FeatureModuleLoader loads a group's modules once per key. Third, a Keycloak redirect passes the
 * web view's interceptor and yields its authorization code. Each test starts its own Koin and
 * tearDown stops it.
 */
package ru.x5.dalnetra.aura.app.di

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.ui.wv.AuraRequestInterceptor
import ru.x5.dalnetra.features.auth.keycloak.data.repository.KeycloakAuthRepositoryImpl
import ru.x5.dalnetra.features.auth.keycloak.domain.model.ProcessedInterceptedKeycloakUrlResult

/**
 * The app's start as its Koin modules run it: the startup module (everything it creates at start) and the network
 * module, whose Keycloak config the sign-in reads from the selected environment; the feature groups loaded once.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartModulesTest {

    /**
     * Every test calls startKoin, which cannot run while a Koin is already started, so each Koin
     * must be stopped here.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the startup and network modules start and the sign-in's Keycloak config follows the environment`() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // the store info storage comes with the common module (out while the root waits), as the app starts them together
            modules(startupModule, networkModule, storeInfoStorageModule)
        }
        val koin = KoinPlatform.getKoin()
        val appConfig = koin.get<AppConfig>()
        assertEquals("1.13.0.121", appConfig.versionName)
        assertEquals(121, appConfig.versionCode)

        val x5Key = appConfig.environment.value.values.x5Key
        val keycloak = koin.get<KeycloakConfig>()
        // Host and client id come straight from the environment's x5Key. Both paths insert its
        // realm, so a realm R gives keycloak/auth/realms/R/protocol/openid-connect/auth, and the
        // token path ends in token instead.
        assertEquals(x5Key.host, keycloak.hostname)
        assertEquals(x5Key.clientId, keycloak.clientId)
        assertEquals("keycloak/auth/realms/${x5Key.realm}/protocol/openid-connect/auth", keycloak.authPath)
        assertEquals("keycloak/auth/realms/${x5Key.realm}/protocol/openid-connect/token", keycloak.tokenPath)
    }

    @Test
    fun `a feature group's modules are loaded once, whatever calls ask for them`() {
        // Starts an empty Koin that ensureLoaded adds the group's modules to.
        startKoin { }
        var created = 0
        // created counts how often the single's definition runs. Koin creates a single lazily, on
        // the first get.
        val group = listOf(module { single { ++created; "feature" } })
        FeatureModuleLoader.ensureLoaded("app-test-group", group)
        // Same key with different modules, so this call is ignored. The later get still sees
        // feature, and the definition runs once.
        FeatureModuleLoader.ensureLoaded("app-test-group", listOf(module { single { "other" } }))
        assertEquals("feature", KoinPlatform.getKoin().get<String>())
        assertEquals(1, created)
    }

    @Test
    fun `Keycloak's redirect with the code comes back to the sign-in, which takes the code from it`() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(startupModule, networkModule, storeInfoStorageModule)
        }
        val config = KoinPlatform.getKoin().get<KeycloakConfig>()
        // The configured redirect uri with a state and an authorization code appended as query
        // parameters.
        val redirect = config.redirectUri + "?state=s1&code=code-1"

        // the web view's whitelist lets it through to the sign-in's interceptor
        var handedOn = false
        // Records that the request reached it. Reject ends the handling there.
        val inner = object : RequestInterceptor {
            override fun onInterceptUrlRequest(request: WebRequest, navigator: WebViewNavigator): WebRequestInterceptResult {
                handedOn = true
                return WebRequestInterceptResult.Reject
            }
        }
        // An Unconfined scope, only because the navigator needs one to be built.
        AuraRequestInterceptor(inner).onInterceptUrlRequest(WebRequest(redirect), WebViewNavigator(CoroutineScope(Dispatchers.Unconfined)))
        assertEquals(true, handedOn)

        // and the sign-in reads it as the authorization code
        val tokens = object : TokensStorage {
            override suspend fun getToken(key: String): String? = null
            override suspend fun saveToken(key: String, token: String?) = Unit
            override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
            override suspend fun clear() = Unit
        }
        // Uses a default HttpClient and a tokens storage that keeps nothing. processUrl takes the
        // code parameter out of the redirect.
        val result = runBlocking { KeycloakAuthRepositoryImpl(config, HttpClient(), tokens).processUrl(redirect) }
        assertEquals(ProcessedInterceptedKeycloakUrlResult.AuthorizationCode("code-1"), result)
    }
}
