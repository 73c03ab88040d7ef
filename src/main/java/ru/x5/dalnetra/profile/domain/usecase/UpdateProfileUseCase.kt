/*
 * Despite its name, returns the repository's profile Flow and changes no profile.
 */
package ru.x5.dalnetra.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.domain.repository.ProfileRepository

@Deprecated("")
class UpdateProfileUseCase(
    private val repository: ProfileRepository
) {
    /**
     * Marked suspend though it only returns the Flow, so callers must call it from a coroutine and
     * then collect the result.
     */
    suspend operator fun invoke(): Flow<Profile> = repository.subscribeOnProfile()
}
