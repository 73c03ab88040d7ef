/*
 * Suspends on StatusRepository.getShelves and returns the Shelf list unchanged, with no filtering
 * or sorting here.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetShelvesUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke() = repository.getShelves()
}
