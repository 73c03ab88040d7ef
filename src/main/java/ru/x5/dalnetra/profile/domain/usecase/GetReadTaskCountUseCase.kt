/*
 * Exposes the repository's count read as a callable object, adding no logic of its own.
 */
package ru.x5.dalnetra.profile.domain.usecase

import ru.x5.dalnetra.profile.domain.model.ReadTaskCount
import ru.x5.dalnetra.profile.domain.repository.ReadTaskCountRepository

class GetReadTaskCountUseCase(
    private val repository: ReadTaskCountRepository
) {
    /**
     * The operator invoke lets callers write useCase() directly.
     */
    suspend operator fun invoke(): ReadTaskCount = repository.getCount()
}
