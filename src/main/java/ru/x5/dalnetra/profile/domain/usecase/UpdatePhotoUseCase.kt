/*
 * Forwards a photo string to ProfileRepository.updatePhoto through an invokable, deprecated use
 * case.
 */
package ru.x5.dalnetra.profile.domain.usecase

import ru.x5.dalnetra.profile.domain.repository.ProfileRepository

@Deprecated("")
class UpdatePhotoUseCase(
    private val repository: ProfileRepository
) {

    /**
     * Passes photo through unchanged, with no checks here.
     */
    suspend operator fun invoke(photo: String) = repository.updatePhoto(photo)
}
