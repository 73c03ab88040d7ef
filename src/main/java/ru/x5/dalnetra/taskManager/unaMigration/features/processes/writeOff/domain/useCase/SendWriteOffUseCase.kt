/*
 * Forwards a write-off document to the repository's postWriteOff and returns the document the
 * repository gives back, so callers should use that result rather than the one they passed in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class SendWriteOffUseCase(
    private val expirationDatesRepository: WriteOffRepository,
) {

    suspend operator fun invoke(
        document: WriteOffDocument
    ): WriteOffDocument = expirationDatesRepository.postWriteOff(document)
}
