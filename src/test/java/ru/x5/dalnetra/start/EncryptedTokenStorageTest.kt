package ru.x5.dalnetra.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.russhwolf.settings.coroutines.FlowSettings
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.storage.tokens.TOKEN_KEYCLOAK_ACCESS
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.storage.tokens.createTokensStorage
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

/**
 * The sign-in's tokens in the app's encrypted store as the core module makes it (the keystore's key, the
 * `AndroidKeyStore` stand-in on this host): kept unreadable on disk, read back by the next start.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedTokenStorageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The token storage of one start of the app (its own Koin container, its own store over the same file). */
    private fun appStart(): TokensStorage = koinApplication {
        modules(module {
            single<Context> { context }
            single<FlowSettings>(named("tokens_flow_settings")) { createFlowDataStore(filename = "tokens_storage", encrypted = true) }
            single<TokensStorage> { createTokensStorage(get<FlowSettings>(named("tokens_flow_settings"))) }
        })
    }.koin.get()

    @Test
    fun `the tokens are kept encrypted and read back by the next start`() = runBlocking {
        appStart().saveKeycloakTokens("access-token-1", "refresh-token-1")

        val file = File(context.filesDir, "tokens_storage_secure.preferences_pb")
        assertFalse(file.readBytes().decodeToString().contains("access-token-1"))
        assertEquals("access-token-1", appStart().getToken(TOKEN_KEYCLOAK_ACCESS))
    }
}
