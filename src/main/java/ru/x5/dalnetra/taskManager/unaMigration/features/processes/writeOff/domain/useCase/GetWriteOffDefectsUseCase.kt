/*
 * Loads defect names for a reason code from the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetWriteOffDefectsUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * reasonCode may be null. invoke is not an operator, so it must be called explicitly.
     */
    suspend fun invoke(reasonCode: String?): List<String> =
        writeOffRepository.getWriteOffDefects(
            reasonCode
        )
}
