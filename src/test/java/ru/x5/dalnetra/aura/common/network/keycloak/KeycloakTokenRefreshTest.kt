package ru.x5.dalnetra.aura.common.network.keycloak

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.network.keycloak.auth.provider.buildKeycloakRefreshCoordinator
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.tokens.createTokensStorage
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakRefreshCoordinator
import ru.x5.dalnetra.platform.auth.keycloak.network.buildKeycloakHttpClient
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore
import keycloak.standin.KeycloakStandInServer

@RunWith(RobolectricTestRunner::class)
class KeycloakTokenRefreshTest {

    /**
     * Created with the same token path that the config below uses, so the client's refresh
     * requests reach this server.
     */
    private val server = KeycloakStandInServer(tokenPath = TOKEN_PATH)
    private val koin: KoinApplication = koinApplication {
        modules(
            module {
                single<Context> { ApplicationProvider.getApplicationContext() }
                // Built at the first lookup and reads the server's port, so the client always
                // targets this test's server.
                single { keycloakConfig(server.port) }
                // The HTTP client is built from the config singleton above.
                single<HttpClient>(named("KeycloakHttpClient")) { buildKeycloakHttpClient(get()) }
                // The storage is created from the data store named "tokens_flow_settings".
                single<TokensStorage> { createTokensStorage(dataStore = createFlowDataStore("tokens_flow_settings")) }
                // The builder is called inside the module definition, so the Koin graph supplies
                // what it needs.
                single<KeycloakRefreshCoordinator> { buildKeycloakRefreshCoordinator() }
            }
        )
    }
    /**
     * Both are singletons of one graph, so tokens saved through storage are the ones the
     * coordinator reads and replaces.
     */
    private val storage: TokensStorage = koin.koin.get()
    private val coordinator: KeycloakRefreshCoordinator = koin.koin.get()

    @After
    fun tearDown() {
        // Closes the Koin graph first, then stops the server.
        koin.close()
        server.close()
    }

    @Test
    fun `a failed access token is refreshed at Keycloak and the new pair is stored`() = runTest {
        val (access, refresh) = server.signIn()
        storage.saveKeycloakTokens(access, refresh)

        // The failed token equals the stored access token, so the coordinator must go to Keycloak
        // for a new pair.
        val newAccess = coordinator.refreshAccessToken(failedToken = access)

        assertNotEquals(access, newAccess)
        // The returned access token is also the one persisted under the access key.
        assertEquals(newAccess, storage.getToken("TOKEN_KEYCLOAK_ACCESS"))
        val newRefresh = storage.getToken("TOKEN_KEYCLOAK_REFRESH")
        // The refresh token is rotated as well, not just the access token.
        assertNotEquals(refresh, newRefresh)
        // the stored refresh token buys the next pair
        assertNotEquals(newAccess, coordinator.refreshAccessToken(failedToken = newAccess))
    }

    @Test
    fun `a token already rotated by another caller is reused without calling Keycloak`() = runTest {
        val (access, refresh) = server.signIn()
        storage.saveKeycloakTokens(access, refresh)

        // The failed token is not the stored one, so the stored access token counts as already
        // renewed. It is returned and the server gets no token request.
        val reused = coordinator.refreshAccessToken(failedToken = "an access token rotated away earlier")

        assertEquals(access, reused)
        assertEquals(0, server.tokenRequests.get())
    }

    @Test
    fun `a revoked session throws, a missing refresh token or an unreachable Keycloak gives null`() = runTest {
        val (access, refresh) = server.signIn()
        storage.saveKeycloakTokens(access, refresh)
        // After revocation, the server rejects this refresh token with 401 Unauthorized.
        server.revoke(refresh)
        // The rejection surfaces as a thrown ClientRequestException, captured here instead of
        // failing the test.
        val revoked = runCatching { coordinator.refreshAccessToken(failedToken = access) }.exceptionOrNull()
        assertEquals(HttpStatusCode.Unauthorized, (revoked as ClientRequestException).response.status)
        // A rejected refresh leaves the stored refresh token in place.
        assertEquals(refresh, storage.getToken("TOKEN_KEYCLOAK_REFRESH"))

        // With the server stopped, the refresh fails to connect, and the coordinator returns null
        // instead of throwing.
        server.close()
        assertNull(coordinator.refreshAccessToken(failedToken = access))

        // With no stored refresh token and a null failed token, the result is null.
        storage.clear()
        assertNull(coordinator.refreshAccessToken(failedToken = null))
    }

    @Test
    fun `token storage takes only the keys it knows`() = runTest {
        // Saving under a key the storage does not know throws IllegalArgumentException.
        val unknownKey = runCatching { storage.saveToken("TOKEN_SOMETHING_ELSE", "value") }.exceptionOrNull()
        assertTrue(unknownKey is IllegalArgumentException)
        storage.saveToken("TOKEN_KEYCLOAK_ACCESS", "access")
        // Saving null under a known key removes the value, so the read below gives null.
        storage.saveToken("TOKEN_KEYCLOAK_ACCESS", null)
        assertNull(storage.getToken("TOKEN_KEYCLOAK_ACCESS"))
    }

    private fun keycloakConfig(port: Int) = KeycloakConfig(
        protocol = "http",
        hostname = "127.0.0.1",
        port = port,
        authPath = "/realms/aura/protocol/openid-connect/auth",
        tokenPath = TOKEN_PATH,
        logoutPath = "/realms/aura/protocol/openid-connect/logout",
        clientId = "aura_mobile",
        scope = "openid",
        redirectUri = "aura://app/auth",
        authResponseType = "code",
        authCodeChallengeMethod = "S256",
        logoutPostRedirectURI = "aura://app/logout",
    )

    private companion object {
        // Shared by the server and the config so both use the same token path.
        const val TOKEN_PATH = "/realms/aura/protocol/openid-connect/token"
    }
}
