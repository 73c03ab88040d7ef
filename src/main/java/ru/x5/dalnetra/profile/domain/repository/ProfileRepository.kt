/*
 * Declares suspending profile operations, plus a Flow of Profile values that callers subscribe to.
 */
package ru.x5.dalnetra.profile.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.profile.domain.Profile

@Deprecated("")
interface ProfileRepository {

    suspend fun loadProfile()
    /**
     * Not suspending; the returned Flow is where profile values arrive.
     */
    fun subscribeOnProfile(): Flow<Profile>
    suspend fun updatePhoto(photo: String)
    suspend fun activateEmployee()
}
