/*
 * Suspending contract for account actions: registration, login, email verification, reading,
 * updating and deleting the profile, and sign-out.
 */
package ru.x5.dalnetra.aura.features.demo.data.source

import ru.x5.dalnetra.aura.features.demo.domain.model.DemoProfileInfo

interface AuthSource {

    suspend fun register(email: String, password: String)

    suspend fun login(email: String, password: String)

    suspend fun sendEmailVerification()

    /**
     * The result is nullable, so callers must handle a missing profile.
     */
    suspend fun getProfileInfo(): DemoProfileInfo?

    suspend fun updateProfileInfo(profileInfo: DemoProfileInfo)

    suspend fun deleteProfile(password: String)

    suspend fun signOut()
}
