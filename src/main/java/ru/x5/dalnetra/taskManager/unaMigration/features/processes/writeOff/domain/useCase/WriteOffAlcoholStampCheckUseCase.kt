/*
 * Asks the repository to check one alcohol stamp against an article within a write-off document.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class WriteOffAlcoholStampCheckUseCase(private val writeOffRepository: WriteOffRepository) {

    suspend operator fun invoke(
        documentId: Long,
        article: String,
        alcoholStamp: String,
    ) {
        // Any value this call returns is dropped, so the caller learns of a rejected stamp only if
        // the call throws.
        writeOffRepository.alcoholStampCheckForWriteOff(
            documentId,
            article,
            alcoholStamp,
        )
    }
}
