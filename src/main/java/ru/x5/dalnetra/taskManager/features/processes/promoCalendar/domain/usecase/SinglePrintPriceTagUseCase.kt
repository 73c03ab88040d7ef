package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

/**
 * Прямая печать ценников через репозиторий печати
 *
 * @param repository репозиторий печати ценников
 */
@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
/**
 * Prints right away through the shared print repository, instead of queueing like
 * AddPromoProductToPrintQueueUseCase.
 */
class SinglePrintPriceTagUseCase(
    private val repository: PrintPriceTagRepository
) {
    /**
     * Напечатать ценники напрямую
     * @param tags список ценников для печати
     */
    suspend operator fun invoke(tags: List<PriceTagForPrint>): PriceTagsPrintResult {
        // An empty list is passed on unchanged, and any exception from the repository reaches the
        // caller.
        return repository.printPriceTags(tags)
    }
}
