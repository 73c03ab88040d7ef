/*
 * Suspending contract behind every demo use case: profile read and update, login, registration,
 * email verification, deletion and sign-out.
 */
package ru.x5.dalnetra.aura.features.demo.domain.repository

import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo

interface DemoRepository {
    /**
     * Nullable result, so callers must handle the case of no profile.
     */
    suspend fun getDemoProfileInfo(): DemoProfileInfo?
    suspend fun updateDemoProfile(profileInfo: DemoProfileInfo)
    suspend fun login(email: String, password: String)
    suspend fun register(email: String, password: String)
    suspend fun sendEmailVerification()
    suspend fun deleteDemoProfile(password: String)
    suspend fun signOutDemoProfile()
}
