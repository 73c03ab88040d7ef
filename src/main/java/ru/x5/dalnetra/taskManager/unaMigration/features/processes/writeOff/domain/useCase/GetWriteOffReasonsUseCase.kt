/*
 * Returns the list of write-off reasons from the repository and takes no arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class GetWriteOffReasonsUseCase(private val writeOffRepository: WriteOffRepository) {
    /**
     * Each reason carries a code and a name, as WriteOffReason is built in
     * BuildDataForWriteOffUseCase.
     */
    suspend operator fun invoke(): List<WriteOffReason> = writeOffRepository.getWriteOffReasons()
}
