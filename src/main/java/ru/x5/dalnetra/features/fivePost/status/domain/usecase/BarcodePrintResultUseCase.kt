/*
 * Forwards a print outcome for a cargo to StatusRepository.barcodePrintResult unchanged; printer
 * and errorDescription may be null, and any exception from the repository reaches the caller.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class BarcodePrintResultUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(
        cargoId: String,
        printer: FivePostPrinter?,
        isSuccessfulPrint: Boolean,
        errorDescription: String?,
    ) = repository.barcodePrintResult(cargoId, printer, isSuccessfulPrint, errorDescription)
}
