/*
 * Implements DemoRepository by forwarding each call to AuthSource inside
 * withContext(Dispatchers.IO), so the source's blocking work runs off the caller's thread. It
 * keeps no state of its own, and results and exceptions from the source reach the caller
 * unchanged.
 */
package ru.x5.dalnetra.aura.features.demo.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.data.source.AuthSource
import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

class DemoRepositoryImpl(
    private val authSource: AuthSource,
) : DemoRepository {

    /**
     * The caller suspends until the source returns, and any exception thrown there is rethrown to
     * the caller.
     */
    override suspend fun register(email: String, password: String): Unit = withContext(Dispatchers.IO) {
        authSource.register(email, password)
    }

    override suspend fun login(email: String, password: String): Unit = withContext(Dispatchers.IO) {
        authSource.login(email, password)
    }

    override suspend fun sendEmailVerification(): Unit = withContext(Dispatchers.IO) {
        authSource.sendEmailVerification()
    }

    /**
     * A null from getProfileInfo is returned as is, with no fallback.
     */
    override suspend fun getDemoProfileInfo(): DemoProfileInfo? = withContext(Dispatchers.IO) {
        authSource.getProfileInfo()
    }

    override suspend fun signOutDemoProfile(): Unit = withContext(Dispatchers.IO) {
        authSource.signOut()
    }

    override suspend fun updateDemoProfile(profileInfo: DemoProfileInfo): Unit = withContext(Dispatchers.IO) {
        authSource.updateProfileInfo(profileInfo)
    }

    /**
     * The password is passed on as given.
     */
    override suspend fun deleteDemoProfile(password: String): Unit = withContext(Dispatchers.IO) {
        authSource.deleteProfile(password)
    }

}
