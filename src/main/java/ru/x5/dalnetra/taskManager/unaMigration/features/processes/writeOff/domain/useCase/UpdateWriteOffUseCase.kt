package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class UpdateWriteOffUseCase(private val writeOffRepository: WriteOffRepository) {

    /**
     * The name argument is sent as the repository's comment parameter; the result is non-null,
     * unlike the neighbouring use cases.
     */
    suspend operator fun invoke(
        documentId: Long,
        name: String?,
    ): WriteOffDocument = writeOffRepository.updateWriteOff(
        documentId = documentId,
        name = name,
    )
}
