package ru.x5.dalnetra.testing

import android.content.Context
import android.provider.Settings
import java.util.concurrent.atomic.AtomicInteger
import androidx.test.core.app.ApplicationProvider
import backend.standin.BackendStandIn
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.device.auraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.network.aura.networkAuraModule
import ru.x5.dalnetra.aura.common.network.gk.networkGkModule
import ru.x5.dalnetra.aura.common.network.keycloak.auth.keycloakAuth
import ru.x5.dalnetra.aura.common.network.keycloak.keycloakClient
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.tokens.createTokensStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorageImpl
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.tracker.NoopTelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakHelper
import ru.x5.dalnetra.platform.auth.keycloak.network.buildAuthorizationRequest
import ru.x5.dalnetra.platform.auth.keycloak.network.buildGetTokensRequest
import ru.x5.dalnetra.platform.auth.keycloak.network.execute
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalReceiver
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

/**
 * The backend stand-in (stubs/backend) on its start data, and the app's network graph over it as
 * the app wires it: Koin with the Aura, GK and Keycloak client modules and the test environment
 * (its `*.example` hosts), with [modules] (the features under test) beside them. The start
 * data's user signs in through Keycloak's code flow and the user info is stored, as the sign-in
 * does. [close] stops Koin and the stand-in.
 */
class TestBackend(vararg modules: Module) : AutoCloseable {
    init {
        // one at a time: the app's clients share their connections, and one left open by an earlier test would answer them
        open?.close()
    }

    val standIn = BackendStandIn()
    val koin: Koin
    private val instance = started.incrementAndGet()

    init {
        // the device's id, which the app's clients send (a device has one from its first start)
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        stopKoin()
        koin = startKoin { modules(listOf(network()) + modules) }.koin
        open = this
        runCatching { runBlocking { signIn() } }.onFailure { close() }.getOrThrow()
    }

    /** What the app sent to [path] (its requests' bodies, in order). */
    fun sentTo(path: String): List<String> = standIn.requests.filter { it.path == path }.map { it.body }

    private fun network() = module {
        single<Context> { ApplicationProvider.getApplicationContext() }
        single {
            val test = EnvironmentType.TEST
            AppConfig("5.0.0", 500, BuildType.DEBUG, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL, test.defaultValues)), false, false, false, false)
        }
        auraDevice()
        single {
            val values = get<AppConfig>().environment.value.values
            val realm = "keycloak/auth/realms/${values.x5Key.realm}/protocol/openid-connect"
            KeycloakConfig(
                protocol = "https", hostname = values.x5Key.host, port = null, authPath = "$realm/auth",
                tokenPath = "$realm/token", logoutPath = "$realm/logout", clientId = values.x5Key.clientId,
                scope = "openid email", redirectUri = "https://portal.example", authResponseType = "code",
                authCodeChallengeMethod = "S256", logoutPostRedirectURI = "https://portal.example",
            )
        }
        // files of their own: a data store stays open for the process, and a test may start more backends
        single<TokensStorage> { createTokensStorage(dataStore = createFlowDataStore("tokens_flow_settings_$instance")) }
        // unencrypted: the host has no Android keystore
        single<UserInfoFlowStorage> { UserInfoFlowStorageImpl(createFlowDataStore("user_info_flow_storage_$instance")) }
        single<TelemetryTracker> { NoopTelemetryTracker }
        single { AppSession(AppLifecycle(get())) }
        single<BackendSignalReceiver> {
            object : BackendSignalReceiver {
                override fun onBackendRequestSucceeded() = Unit
                override fun onBackendRequestTransportFailure(cause: Throwable) = Unit
            }
        }
        keycloakClient()
        keycloakAuth()
        includes(networkAuraModule, networkGkModule)
    }

    /** The code flow as the sign-in screen runs it: the authorization page, its redirect, the code for tokens. */
    private suspend fun signIn() {
        val config = koin.get<KeycloakConfig>()
        val verifier = KeycloakHelper.generateCodeVerifier()
        val page = HttpClient(OkHttp) { followRedirects = false }.use { it.get(buildAuthorizationRequest(config, verifier).uri) }
        val code = Url(page.headers[HttpHeaders.Location]!!).parameters["code"]!!
        val tokens = buildGetTokensRequest(config, verifier, code).execute(koin.get<HttpClient>(named("KeycloakHttpClient")))
        koin.get<TokensStorage>().saveKeycloakTokens(tokens.accessToken, tokens.refreshToken)
        koin.get<UserInfoFlowStorage>().save(standIn.data.read<UserInfo>("user"))
    }

    override fun close() {
        if (open === this) open = null
        stopKoin()
        standIn.close()
    }

    private companion object {
        val started = AtomicInteger()
        var open: TestBackend? = null
    }
}
