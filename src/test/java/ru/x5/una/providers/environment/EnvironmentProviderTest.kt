/*
 * Starts Koin with only the environment module for each test and stops it afterwards. Checks the
 * provider's defaults, how each setter changes the environment and how clear resets it.
 */
package ru.x5.una.providers.environment

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.una.providers.environment.model.EnvironmentType
import ru.x5.una.providers.environment.model.KeycloakEnvironmentType
import ru.x5.una.providers.environment.provider.EnvironmentProvider

@RunWith(RobolectricTestRunner::class)
class EnvironmentProviderTest {

    private lateinit var provider: EnvironmentProvider

    @Before
    fun startDi() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(environmentProviderModule)
        }
        provider = KoinPlatform.getKoin().get()
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun `a debug build starts on the test environment with its default addresses`() {
        val environment = provider.environment
        assertEquals(EnvironmentType.TEST, environment.type)
        assertEquals(KeycloakEnvironmentType.STAGE, environment.keycloakType)
        // Only the protocol is checked, so the default backend host can change without breaking
        // this test.
        assertEquals("https", environment.backendURL.protocol)
        assertNull(environment.gkURL)
    }

    @Test
    fun `the chosen type and addresses are kept and cleared`() {
        // The default backend address is captured so that clear can be checked against it.
        val testBackend = provider.environment.backendURL.toString()

        // Types are set by name, so "prod" gives PROD, while an unknown name falls back, as the
        // last test shows.
        provider.setType("prod")
        assertEquals(EnvironmentType.PROD, provider.environment.type)
        // Without its own choice the keycloak type follows the main type.
        assertEquals(KeycloakEnvironmentType.PROD, provider.environment.keycloakType)

        provider.setBackendUrl("https://backend.local/api/")
        provider.setGkUrl("https://gk.local")
        // A keycloak choice of its own overrides the one that followed the main type.
        provider.setKeycloakType("stage")
        assertEquals("backend.local", provider.environment.backendURL.host)
        assertEquals("gk.local", provider.environment.gkURL?.host)
        assertEquals(KeycloakEnvironmentType.STAGE, provider.environment.keycloakType)

        provider.clearGkUrl()
        assertNull(provider.environment.gkURL)

        // clear brings back the default type and the backend address captured before this test's
        // changes.
        provider.clear()
        assertEquals(EnvironmentType.TEST, provider.environment.type)
        assertEquals(testBackend, provider.environment.backendURL.toString())
    }

    @Test
    fun `an unknown type name falls back to the build's default`() {
        // A name with no matching type leaves TEST, the debug default.
        provider.setType("staging")
        assertEquals(EnvironmentType.TEST, provider.environment.type)
    }
}
