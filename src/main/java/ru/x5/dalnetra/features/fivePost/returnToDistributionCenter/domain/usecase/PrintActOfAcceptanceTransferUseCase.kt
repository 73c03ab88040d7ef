/*
 * Prints the act of acceptance transfer for a bag on a chosen printer through the return
 * repository.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class PrintActOfAcceptanceTransferUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * copies is passed through without bounds checks, so zero or negative values reach the
     * repository as given.
     */
    suspend operator fun invoke(printer: FivePostPrinter, bag: ReturnToDistributionBag, copies: Int) {
        repository.printActOfAcceptanceTransfer(printer, bag, copies)
    }
}
