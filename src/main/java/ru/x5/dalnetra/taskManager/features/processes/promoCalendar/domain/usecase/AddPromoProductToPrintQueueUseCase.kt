package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository.PromoCalendarRepository

/**
 * UseCase для добавления акционного товара в очередь печати
 *
 * @param repository репозиторий акций
 */
@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
/**
 * Deprecated only at WARNING level, so callers still compile. It adds no checks of its own over
 * the repository.
 */
class AddPromoProductToPrintQueueUseCase(
    private val repository: PromoCalendarRepository
) {
    /**
     * Добавить товар в очередь печати
     * @param product товар для добавления
     * @param layoutType размер ценника
     */
    suspend operator fun invoke(product: PromoProduct, layoutType: LayoutType?) {
        // Both arguments are passed straight through, and any exception from the repository
        // reaches the caller.
        repository.addToPrintQueue(product, layoutType)
    }
}
