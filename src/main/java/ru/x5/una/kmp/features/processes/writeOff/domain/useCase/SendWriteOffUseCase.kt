/*
 * Posts a write-off document through the repository on the IO dispatcher and returns the
 * repository's result, which may be null.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class SendWriteOffUseCase(
    private val expirationDatesRepository: WriteOffRepository,
) {
    /**
     * The caller suspends until the post finishes, and any exception from the repository is
     * rethrown to it.
     */
    suspend operator fun invoke(document: WriteOffDocument): WriteOffDocument? =
        withContext(Dispatchers.IO) {
            expirationDatesRepository.postWriteOff(body = document)
        }
}
