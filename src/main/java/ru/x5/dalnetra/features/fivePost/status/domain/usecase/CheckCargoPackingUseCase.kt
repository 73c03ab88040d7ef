/*
 * Delegates to StatusRepository.checkCargoPacking with no arguments and returns its
 * CheckCargoPackingInfo unchanged.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class CheckCargoPackingUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke() = repository.checkCargoPacking()
}
