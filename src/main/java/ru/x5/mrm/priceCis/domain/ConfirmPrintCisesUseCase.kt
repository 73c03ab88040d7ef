/*
 * Sends a print confirmation for a task's CIS codes to the repository, after mapping the domain
 * action into the repository's action type.
 */
package ru.x5.mrm.priceCis.domain

import ru.x5.mrm.priceCis.domain.mapper.DataActionPrintingMapper
import ru.x5.mrm.priceCis.domain.model.ActionPrinting
import ru.x5.mrm.printCis.data.repository.RemarkingCisRepository

class ConfirmPrintCisesUseCase(private val remarkingCisRepository: RemarkingCisRepository) {

    suspend operator fun invoke(
        taskId: Long,
        action: ActionPrinting,
        cises: List<String>
    ): Int {
        // The Int result comes back from the repository unchanged.
        return remarkingCisRepository.setCisesPrintingConfirmation(
            taskId = taskId,
            action = DataActionPrintingMapper(action),
            cises = cises
        )
    }
}
