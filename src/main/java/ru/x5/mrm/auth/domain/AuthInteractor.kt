/*
 * Sits between callers and the auth repository. Token updates and clearing block the calling
 * thread until the repository's suspending call finishes. Sign-in passes the returned username to
 * Sentry analytics before returning the result. Switching environments writes the same choice to
 * both environment providers, so they stay in step.
 */
package ru.x5.mrm.auth.domain

import kotlinx.coroutines.runBlocking
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.auth.data.AuthRepository
import ru.x5.mrm.auth.domain.model.SignInResult
import ru.x5.mrm.network.environment.Environment
import ru.x5.mrm.network.environment.EnvironmentProvider

internal class AuthInteractor(
    private val repository: AuthRepository,
    private val analytics: SentryAnalytics,
    private val environmentProvider: EnvironmentProvider,
    private val unaEnvironmentProvider: ru.x5.una.providers.environment.provider.EnvironmentProvider,
) {

    fun updateToken(token: String) {
        // runBlocking holds the caller's thread until the repository returns, so calling this from
        // the main thread stalls it.
        runBlocking {
            repository.updateToken(token)
        }
    }

    @Throws(InterruptedException::class)
    fun clearToken() {
        runBlocking {
            repository.clearToken()
        }
    }

    suspend fun signIn(login: String?, password: String?): SignInResult {
        // A null login or password is sent as an empty string rather than rejected here.
        val result = repository.signIn(login.orEmpty(), password.orEmpty())
        analytics.setUser(result.username)
        return result
    }

    fun updateEnvironment(environment: Environment) {
        environmentProvider.environment = environment
        unaEnvironmentProvider.setType(environment.name)
    }

    fun getCurrentEnvironment(): Environment {
        return environmentProvider.environment
    }
}
