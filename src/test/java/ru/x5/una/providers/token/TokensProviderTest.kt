/*
 * Starts Koin with the tokens module for each test. Checks that the provider stores tokens in the
 * preferences registered as "pref_tokens", reads them back and clears them. updateKeycloakTokens
 * takes a suspending update. Concurrent callers are expected to share one run's result, and a
 * failing run's exception is expected to reach its caller with the stored tokens left as they
 * were.
 */
package ru.x5.una.providers.token

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.model.Tokens
import ru.x5.una.providers.token.provider.TokensProvider

@RunWith(RobolectricTestRunner::class)
class TokensProviderTest {

    private lateinit var provider: TokensProvider
    private lateinit var prefs: AppPreferences

    @Before
    fun startDi() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(tokensProviderModule)
        }
        provider = KoinPlatform.getKoin().get()
        prefs = KoinPlatform.getKoin().get(named("pref_tokens"))
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun `tokens are stored, read back and cleared`() = runBlocking {
        // Nothing is stored yet, so every field, including both keycloak tokens, is null.
        assertEquals(Tokens(null, null, null, KeycloakBearerTokens(null, null)), provider.get())

        provider.setBackendToken("backend")
        provider.setPublicGkToken("gk-public")
        provider.setPrivateGkToken("gk-private")
        provider.setKeycloakTokens(KeycloakBearerTokens("access", "refresh"))

        assertEquals(
            Tokens("backend", "gk-public", "gk-private", KeycloakBearerTokens("access", "refresh")),
            provider.get(),
        )
        // The preference keys are read directly, so their stored names are checked too.
        assertEquals("backend", prefs.getString("backend_token").first())
        assertEquals("refresh", prefs.getString("keycloak_refresh_token").first())

        provider.clear()
        assertEquals(Tokens(null, null, null, KeycloakBearerTokens(null, null)), provider.get())
        assertNull(prefs.getString("keycloak_access_token").first())
    }

    @Test
    fun `concurrent keycloak refreshes run the update once and share its tokens`() = runBlocking {
        val updates = AtomicInteger()
        val release = CompletableDeferred<Unit>()
        // Counts its runs and stays suspended until release completes, so the second call arrives
        // while the first is still in progress.
        val update: suspend () -> KeycloakBearerTokens = {
            updates.incrementAndGet()
            release.await()
            KeycloakBearerTokens("new-access", "new-refresh")
        }
        // Dispatchers.Default runs the refresh on other threads, so this coroutine stays free to
        // start the second call.
        val first = async(Dispatchers.Default) { provider.updateKeycloakTokens(update) }
        // Polls until the first update has started, so the second call cannot come before it.
        withTimeout(60_000) { while (updates.get() == 0) kotlinx.coroutines.delay(5) }
        val second = async(Dispatchers.Default) { provider.updateKeycloakTokens(update) }
        // Gives the second call time to reach the provider before the first update finishes.
        kotlinx.coroutines.delay(50)
        release.complete(Unit)

        // The same object and a single run show that the second call waited for the first instead
        // of updating again.
        assertSame(first.await(), second.await())
        assertEquals(1, updates.get())
        assertEquals(KeycloakBearerTokens("new-access", "new-refresh"), provider.get().keycloakTokens)
    }

    @Test
    fun `a failed refresh reaches the caller, keeps the stored tokens and lets the next refresh run`() = runBlocking {
        provider.setKeycloakTokens(KeycloakBearerTokens("old-access", "old-refresh"))
        try {
            // The update throws, and the exception is expected to reach this caller unchanged.
            provider.updateKeycloakTokens { throw IllegalStateException("refresh refused") }
            fail("the refresh failure was swallowed")
        } catch (e: IllegalStateException) {
            assertEquals("refresh refused", e.message)
        }
        assertEquals(KeycloakBearerTokens("old-access", "old-refresh"), provider.get().keycloakTokens)

        // The failure left nothing blocked, so this refresh runs and its result is stored.
        val tokens = provider.updateKeycloakTokens { KeycloakBearerTokens("new-access", "new-refresh") }
        assertEquals(tokens, provider.get().keycloakTokens)
    }
}
