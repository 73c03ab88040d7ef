package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class FetchWriteOffUseCase(private val expirationDatesRepository: WriteOffRepository) {
    /**
     * A null nameContains is forwarded unchanged; how it filters is left to the repository.
     */
    suspend operator fun invoke(nameContains: String?): List<WriteOffDocument> = expirationDatesRepository.getWriteOff(nameContains)
}
