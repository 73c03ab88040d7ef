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

/** The MRM sign-in (its repository as the auth module's scope builds it): an account of the backend stand-in signs in and its session and profile are kept; a wrong password keeps nothing. */
@RunWith(RobolectricTestRunner::class)
class MrmSignInTest {

    @get:Rule
    val env = MrmScreenRule(tokensProviderModule)

    private fun repository(): AuthRepository {
        val koin = GlobalContext.get()
        return AuthRepository(koin.get<Retrofit>().create(AuthApi::class.java), koin.get(), koin.get(), env.database)
    }

    @Test
    fun anAccountSignsInAndItsSessionAndProfileAreKept() = runBlocking {
        val result = repository().signIn("ivanov", "secret")

        assertEquals("ivanov", result.username)
        assertEquals(Role.DIRECTOR, result.role)
        assertEquals("mrm-session-7", GlobalContext.get().get<TokensProvider>().get().backendToken)
        val user = GlobalContext.get().get<UserProvider>()
        assertEquals(7, user.getId())
        assertEquals("100", user.getEmployeeNumber())
        assertEquals("ivanov", env.database.profileDao().getUsername())
        assertEquals(listOf("08:00"), env.database.scheduleDao().getByEmployeeId(7).map { it.timeBegin })
    }

    @Test
    fun aWrongPasswordKeepsNothing() = runBlocking {
        val failure = runCatching { repository().signIn("ivanov", "wrong") }.exceptionOrNull()

        assertTrue(failure != null)
        assertNull(GlobalContext.get().get<TokensProvider>().get().backendToken)
        assertNull(env.database.profileDao().getUsername())
    }
}
