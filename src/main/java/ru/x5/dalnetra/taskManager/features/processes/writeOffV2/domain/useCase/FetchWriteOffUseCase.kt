/*
 * Loads write-off documents from the repository, optionally narrowed to one PLU.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class FetchWriteOffUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    /**
     * The null default lets callers invoke it with no argument, and that null is passed on
     * unchanged.
     */
    suspend operator fun invoke(plu: String? = null): List<WriteOffDocument> {
        return writeOffRepository.getWriteOff(plu)
    }
}
