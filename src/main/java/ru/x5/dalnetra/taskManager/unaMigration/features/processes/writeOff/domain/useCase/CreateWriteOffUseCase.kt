/*
 * Sends a write-off document to the repository's createWriteOffDocument and returns whatever that
 * call returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class CreateWriteOffUseCase(
    private val writeOffRepository: WriteOffRepository,
) {
    /**
     * The return type is inferred from the repository method.
     */
    suspend operator fun invoke(writeOffDocument: WriteOffDocument) =
        writeOffRepository.createWriteOffDocument(writeOffDocument)
}
