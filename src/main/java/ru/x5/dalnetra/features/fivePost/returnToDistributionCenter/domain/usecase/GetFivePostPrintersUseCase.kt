/*
 * Fetches the printer list from the return repository on each call; nothing is cached here, so
 * every call reaches the repository again.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class GetFivePostPrintersUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(): List<FivePostPrinter> = repository.getPrinters()
}
