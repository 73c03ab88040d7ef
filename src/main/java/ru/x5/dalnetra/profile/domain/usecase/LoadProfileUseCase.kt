/*
 * Wraps ProfileRepository.loadProfile as an invokable, deprecated use case.
 */
package ru.x5.dalnetra.profile.domain.usecase

import ru.x5.dalnetra.profile.domain.repository.ProfileRepository

@Deprecated("")
class LoadProfileUseCase(
    private val repository: ProfileRepository
) {

    /**
     * Returns Unit, so this call hands no loaded data back.
     */
    suspend operator fun invoke() = repository.loadProfile()
}
