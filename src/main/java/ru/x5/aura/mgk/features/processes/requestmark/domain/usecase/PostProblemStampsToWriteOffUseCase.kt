/*
 * Triggers the write-off of problem stamps through the repository and returns the repository's
 * string result unchanged.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

class PostProblemStampsToWriteOffUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(): String {
        return repository.postProblemStampsToWriteOff()
    }

}
