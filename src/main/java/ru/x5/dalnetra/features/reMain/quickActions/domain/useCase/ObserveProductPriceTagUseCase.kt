/*
 * Thin wrapper that gives callers the print queue's price tag flow without transforming it.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData
import ru.x5.dalnetra.features.reMain.quickActions.domain.repository.PrintQueueRepository

class ObserveProductPriceTagUseCase(
    private val printQueueRepository: PrintQueueRepository
) {

    /**
     * Must be called from a coroutine because the repository's observe method is a suspend
     * function.
     */
    suspend operator fun invoke(): Flow<List<PriceTagData>> {
        return printQueueRepository.observePriceTags()
    }
}
