package ru.x5.dalnetra.aura.app.bridge

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.app.di.startupModule
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage

/**
 * The Una bridge's configuration as the app gives it: the backend and Keycloak of the selected environment, the
 * client's name and version, the device's id, and the bridge's Keycloak tokens stored as the app's own.
 */
@RunWith(RobolectricTestRunner::class)
class MrmUnaBridgeConfigurationTest {

    private val saved = mutableMapOf<String, String?>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the bridge gets the environment's backend and Keycloak, and its tokens are stored as the app's`() = runBlocking {
        // the device's Android id (a real device has one; Robolectric's starts empty)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        startKoin {
            androidContext(context)
            modules(
                startupModule, storeInfoStorageModule,
                // the app's token storage is encrypted by the Android keystore, which Robolectric lacks
                module {
                    single<TokensStorage> {
                        object : TokensStorage {
                            override suspend fun getToken(key: String): String? = saved[key]
                            override suspend fun saveToken(key: String, token: String?) { saved[key] = token }
                            override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
                            override suspend fun clear() = saved.clear()
                        }
                    }
                },
            )
        }
        val koin = KoinPlatform.getKoin()
        val appConfig = koin.get<AppConfig>()
        val values = appConfig.environment.value.values
        val config = MrmUnaBridgeConfiguration(appConfig, MrmUnaBridgeAnalyticsConfiguration(koin.get(), koin.get()))

        assertEquals("https://${values.backendHost}/", config.backendUrl)
        assertEquals("https://${values.x5Key.host}/", config.keycloakUrl)
        assertEquals(values.x5Key.realm, config.keycloakConfig.x5KeyRealm)
        assertEquals(true, config.clientName.endsWith(" 1.13.0.121"))
        assertEquals("device-1", config.deviceId)

        config.saveKeycloakTokens("access-1", "refresh-1")
        assertEquals(mapOf("TOKEN_KEYCLOAK_ACCESS" to "access-1", "TOKEN_KEYCLOAK_REFRESH" to "refresh-1"), saved)
    }
}
