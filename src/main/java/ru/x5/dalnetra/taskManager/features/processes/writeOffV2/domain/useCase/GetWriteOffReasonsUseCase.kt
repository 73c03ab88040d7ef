/*
 * Returns the write-off reasons from the repository unchanged; each invoke is a fresh suspend
 * call, because nothing is cached here.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetWriteOffReasonsUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(): List<WriteOffReason> {
        return writeOffRepository.getWriteOffReasons()
    }
}
