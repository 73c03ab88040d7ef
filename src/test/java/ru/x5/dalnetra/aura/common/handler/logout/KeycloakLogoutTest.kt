/*
 * Checks that a failed Keycloak logout request is passed to the error tracker as a throwable.
 * LogoutHandlerImpl is built with reflection proxies for the dependencies the logout does not use.
 * Its Keycloak HTTP client has a mock engine that throws an IOException on every request. Its
 * error tracker completes a deferred with the throwable it receives. The test runs
 * callKeycloakLogout, then waits on that deferred and compares the exception's message.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

@RunWith(RobolectricTestRunner::class)
class KeycloakLogoutTest {

    /** A stand-in for a dependency the Keycloak logout does not touch (or, for the tokens, reads one token from). */
    private inline fun <reified T> stub(token: String? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            token ?: error("${method.name} is not used by the Keycloak logout")
        } as T

    /**
     * The timeout makes the test fail after 30 seconds if the tracker is never called, instead of
     * blocking forever in the await below.
     */
    @Test(timeout = 30_000)
    fun `a Keycloak logout that fails is reported to the error tracker`() {
        // Completed by the tracker with the first throwable it gets; any later complete calls
        // return false and leave that value unchanged.
        val reported = CompletableDeferred<Throwable>()
        val handler = LogoutHandlerImpl(
            appSettingsStorage = stub(), tokensStorage = stub(token = "refresh"), userInfoStorage = stub(),
            userInfoFlowStorage = stub(), storeInfoStorage = stub(), selectedStorage = stub(),
            storeGroupInfoStorage = stub(), aiChatStorage = stub(), temporaryStoreStorage = stub(), rootNavigation = stub(),
            keycloakConfig = KeycloakConfig(
                "https", "keycloak.example", null, "auth", "token", "logout", "aura", "openid", "aura://auth", "code", "S256", "aura://logout",
            ),
            errorTracker = object : ErrorTracker {
                // Fails the test if the failure is reported through the message-only overload
                // instead of as a throwable.
                override suspend fun sendError(message: String) = error("no message is sent")
                override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "".also { reported.complete(throwable) }
            },
            keycloakHttpClient = HttpClient(MockEngine { throw IOException("Keycloak недоступен") }),
            pushManager = stub(),
            clearDatabase = {},
        )

        // Runs the logout to completion on this thread before the test waits for the report.
        runBlocking { handler.callKeycloakLogout() }

        // Equal messages show that the error from the mock engine, not some other failure, reached
        // the tracker.
        assertEquals("Keycloak недоступен", runBlocking { reported.await() }.message)
    }
}
