package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository.PromoCalendarRepository

/**
 * UseCase для загрузки списка акционных товаров
 *
 * @param repository репозиторий акций
 */
@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
/**
 * Deprecated only at WARNING level, so callers still compile. It keeps no state between calls.
 */
class LoadPromoProductsUseCase(
    private val repository: PromoCalendarRepository
) {
    /**
     * Загрузить список акционных товаров
     * @param filters параметры фильтрации
     * @return список товаров
     */
    suspend operator fun invoke(filters: PromoCalendarFilters): List<PromoProduct> {
        // The filters are forwarded unchanged. Whatever list the repository returns, empty
        // included, is returned as is.
        return repository.loadPromoProducts(filters)
    }
}
