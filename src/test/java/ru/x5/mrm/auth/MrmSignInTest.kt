/*
 * Tests MRM sign-in through an AuthRepository assembled by hand from Koin. It gets a
 * Retrofit-created AuthApi, two dependencies resolved by type, and the rule's database. The
 * success test checks the returned user, the backend token kept by TokensProvider, UserProvider's
 * id and employee number, and the stored profile and schedule. The wrong-password test checks that
 * no token or profile remains. The router test starts AuthActivity through AppRouter and inspects
 * its Compose tree. The router test also opens the sign-in options menu.
 */
package ru.x5.mrm.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.auth.data.AuthApi
import ru.x5.mrm.auth.data.AuthRepository
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.token.tokensProviderModule
import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.auth.ui.AuthActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.network.environment.EnvironmentProvider
import ru.x5.mrm.network.environment.EnvironmentProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.device.deviceInfoProviderModule

/**
 * The MRM sign-in (its repository as the auth module's scope builds it): an account of the backend stand-in signs in and its session and profile are kept; a wrong password keeps nothing.
 * The bridge's router opens its screen (login, password, sign in).
 */
@RunWith(RobolectricTestRunner::class)
class MrmSignInTest {

    /**
     * Order 0 makes this the outer rule, so Koin and the database are ready before the compose
     * rule at order 1 runs.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(tokensProviderModule, environmentProviderModule, deviceInfoProviderModule, authModule, bridgeRouterModule, module {
        // the MRM environment, as the app's network module keeps it
        single<EnvironmentProvider> { EnvironmentProviderPrefsImpl(PreferencesDataStoreImpl(get(), "network_prefs")) }
    })

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * GlobalContext is the Koin the rule started; the two untyped koin.get() calls are resolved by
     * the constructor's parameter types.
     */
    private fun repository(): AuthRepository {
        val koin = GlobalContext.get()
        return AuthRepository(koin.get<Retrofit>().create(AuthApi::class.java), koin.get(), koin.get(), env.database)
    }

    @Test
    fun anAccountSignsInAndItsSessionAndProfileAreKept() = runBlocking {
        // These credentials succeed against the scripted backend, as the assertions below require.
        val result = repository().signIn("ivanov", "secret")

        assertEquals("ivanov", result.username)
        assertEquals(Role.DIRECTOR, result.role)
        // Reading the token back through TokensProvider shows that signIn stored the session and
        // did not only return it.
        assertEquals("mrm-session-7", GlobalContext.get().get<TokensProvider>().get().backendToken)
        val user = GlobalContext.get().get<UserProvider>()
        assertEquals(7, user.getId())
        assertEquals("100", user.getEmployeeNumber())
        // The profile row and employee 7's schedule show that signIn wrote the profile and
        // schedule to the database.
        assertEquals("Иван Иванов", env.database.profileDao().getUsername())
        assertEquals(listOf("08:00"), env.database.scheduleDao().getByEmployeeId(7).map { it.timeBegin })
    }

    @Test
    fun aWrongPasswordKeepsNothing() = runBlocking {
        // runCatching turns the thrown failure into a value, so the test can go on to check what
        // was stored.
        val failure = runCatching { repository().signIn("ivanov", "wrong") }.exceptionOrNull()

        assertTrue(failure != null)
        // A null token shows the failed sign-in left no session behind.
        assertNull(GlobalContext.get().get<TokensProvider>().get().backendToken)
        assertNull(env.database.profileDao().getUsername())
    }

    @Test
    fun theBridgesRouterOpensTheSignIn() {
        // The plain host activity exists only so the intent that openAuth starts can be captured
        // from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<AppRouter>().openAuth(host, null)
        // nextStartedActivity takes the intent openAuth started, and its component must name
        // AuthActivity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(AuthActivity::class.java, intent).setup().use {
            for (text in listOf("Login", "Password", "SIGN IN")) {
                // Waits up to 60 s for each label in turn.
                compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
            }
            // the debug sign-in's chevron beside SIGN IN opens its options, the last one the QR code entry
            val signIn = compose.onNode(hasText("SIGN IN")).fetchSemanticsNode().boundsInRoot
            val buttons = compose.onAllNodes(hasClickAction())
            // Picks the first clickable node that starts at or right of SIGN IN's right edge (with
            // 1 px of slack) and overlaps it vertically; if none matches, indexOfFirst gives -1
            // and the lookup fails the test.
            buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= signIn.right - 1f && it.boundsInRoot.top < signIn.bottom && it.boundsInRoot.bottom > signIn.top }].performClick()
            // The QR code entry appears only after the chevron's options have opened.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Enter by qr code")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
