/*
 * Asks the repository to print CIS codes for a task on a printer mapped from the domain model,
 * returning its string list.
 */
package ru.x5.mrm.priceCis.domain

import ru.x5.mrm.priceCis.domain.mapper.PrintersMapper
import ru.x5.mrm.priceCis.domain.model.Printer
import ru.x5.mrm.printCis.data.repository.RemarkingCisRepository

class PrintCisesUseCase(private val remarkingCisRepository: RemarkingCisRepository) {

    suspend operator fun invoke(
        taskId: Long,
        printer: Printer,
        repeatPrintCises: List<String> = emptyList(),
        quantityToPrint: Int
    ): List<String> {
        return remarkingCisRepository.printCises(
            taskId,
            PrintersMapper(printer),
            repeatPrintCises,
            quantityToPrint
        )
    }
}
