/*
 * Caches API tokens that are stored in AppPreferences. The first get loads every token from
 * preferences under readMutex and caches the result. Each setter writes its value on the IO
 * dispatcher, then patches the cached copy while holding both mutexes, so readers wait until the
 * write finishes. updateKeycloakTokens merges concurrent refreshes into one shared deferred
 * result.
 */
package ru.x5.una.providers.token.provider

import co.touchlab.stately.concurrency.value
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.model.Tokens

internal class TokensProviderImpl(
    private val preferences: AppPreferences,
    private val onSaveKeycloakTokens: (suspend (
        accessToken: String?,
        refreshToken: String?
    ) -> Unit)? = null
) : TokensProvider {

    /**
     * Null means the tokens are not loaded yet or were cleared, and the next get fills it from
     * preferences.
     */
    private var tokens: AtomicReference<Tokens?> = AtomicReference(null)
    private val readMutex = Mutex()
    private val writeMutex = Mutex()
    /**
     * Holds the refresh in progress, or null when none is running.
     */
    private val updateKeycloakTokensDeferred = AtomicReference<CompletableDeferred<KeycloakBearerTokens>?>(null)

    /**
     * Blocks the calling thread until get returns.
     */
    override val blocking: Tokens
        get() = runBlocking {
            get()
        }

    override suspend fun get(): Tokens {
        return withReadLock {
            tokens.value ?: getFromPrefs().also {
                // Stores the loaded value only while the cache is still empty.
                tokens.compareAndSet(null, it)
            }
        }
    }

    override suspend fun setBackendToken(token: String?) {
        withWriteLock {
            withContext(Dispatchers.IO) {
                preferences.putString("backend_token", token)
            }
            // When the cache is empty, the safe call leaves it null, so only preferences change
            // and the next get reads the new value.
            tokens.value = tokens.value?.copy(backendToken = token)
        }
    }

    override suspend fun setPublicGkToken(token: String?) {
        withWriteLock {
            withContext(Dispatchers.IO) {
                preferences.putString("gk_public_api_token", token)
            }
            tokens.value = tokens.value?.copy(gkPublicToken = token)
        }
    }

    override suspend fun setPrivateGkToken(token: String?) {
        withWriteLock {
            withContext(Dispatchers.IO) {
                preferences.putString("gk_private_api_token", token)
            }
            tokens.value = tokens.value?.copy(gkPrivateToken = token)
        }
    }

    override suspend fun setKeycloakTokens(tokens: KeycloakBearerTokens?) {
        withWriteLock {
            withContext(Dispatchers.IO) {
                preferences.putString("keycloak_access_token", tokens?.accessToken)
                preferences.putString("keycloak_refresh_token", tokens?.refreshToken)
            }
            // The callback runs inside the write lock, so because Mutex is not reentrant it must
            // not call get or any setter of this provider. When tokens is null, both arguments are
            // null.
            onSaveKeycloakTokens?.invoke(tokens?.accessToken, tokens?.refreshToken)
            this.tokens.value = this.tokens.value?.copy(keycloakBearerTokens = tokens)
        }
    }

    override suspend fun updateKeycloakTokens(
        update: suspend () -> KeycloakBearerTokens
    ): KeycloakBearerTokens {
        var current: CompletableDeferred<KeycloakBearerTokens>?
        var deferred: CompletableDeferred<KeycloakBearerTokens>
        // Retries until the slot holds either the deferred already there or a new one. When
        // current is null, the new deferred gets installed and this caller runs update.
        do {
            current = updateKeycloakTokensDeferred.value
            deferred = current ?: CompletableDeferred()
        } while (!updateKeycloakTokensDeferred.compareAndSet(current, deferred))
        // Another update is already in progress: wait for its result
        if (current != null) {
            return current.await()
        }
        try {
            val tokens = update.invoke()
            // Waiters receive the tokens before they are persisted. The slot is cleared so that a
            // later call starts a fresh refresh.
            deferred.complete(tokens)
            updateKeycloakTokensDeferred.value = null
            setKeycloakTokens(tokens)
            return tokens
        } catch (e: Throwable) {
            // Waiters rethrow the same error, and the slot is cleared only if it still holds this
            // deferred.
            deferred.completeExceptionally(e)
            updateKeycloakTokensDeferred.compareAndSet(deferred, null)
            throw e
        }
    }

    override suspend fun clear() {
        withWriteLock {
            tokens.value = null
            preferences.clearAll()
        }
    }

    private suspend fun getFromPrefs(): Tokens {
        return withContext(Dispatchers.IO) {
            // firstOrNull takes the first emitted value, or null if the flow completes empty.
            val backendToken = preferences.getString("backend_token").firstOrNull()
            val gkPublicToken = preferences.getString("gk_public_api_token").firstOrNull()
            val gkPrivateToken = preferences.getString("gk_private_api_token").firstOrNull()
            val keycloakAccessToken = preferences.getString("keycloak_access_token").firstOrNull()
            val keycloakRefreshToken = preferences.getString("keycloak_refresh_token").firstOrNull()
            val keycloakBearerTokens = KeycloakBearerTokens(keycloakAccessToken, keycloakRefreshToken)
            Tokens(backendToken, gkPublicToken, gkPrivateToken, keycloakBearerTokens)
        }
    }

    private suspend inline fun <T> withReadLock(block: () -> T): T {
        return readMutex.withLock {
            block.invoke()
        }
    }

    private suspend inline fun withWriteLock(block: () -> Unit) {
        // readMutex is taken first so that get cannot run during a write.
        readMutex.lock()
        try {
            writeMutex.lock()
            block.invoke()
        } finally {
            readMutex.unlock()
            writeMutex.unlock()
        }
    }
}
