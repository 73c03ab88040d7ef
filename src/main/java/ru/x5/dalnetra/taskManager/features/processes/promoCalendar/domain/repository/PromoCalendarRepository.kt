package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct

/**
 * Репозиторий для работы с акциями
 *
 * Определяет контракт для загрузки акционных товаров.
 *
 * @see PromoProduct модель товара
 * @see PromoCalendarFilters параметры фильтрации
 */
@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
/**
 * Every use case in this feature depends on this interface. Raising its deprecation level to ERROR
 * would stop them all compiling. loadUserCategories returns a one-time list, while
 * subscribeOnCategories returns a Flow of category lists.
 */
interface PromoCalendarRepository {

    /**
     * Загрузить список акционных товаров
     * @param filters параметры фильтрации
     * @return список товаров
     */
    suspend fun loadPromoProducts(filters: PromoCalendarFilters): List<PromoProduct>

    /**
     * Подписаться на изменения категорий
     * @return Flow списка категорий
     */
    fun subscribeOnCategories(): Flow<List<Category>>

    /**
     * Загрузить категории пользователя
     * @return список категорий
     */
    suspend fun loadUserCategories(): List<Category>

    /**
     * Добавить товар в очередь печати
     * @param product товар для добавления
     * @param layoutType тип размера ценника
     */
    suspend fun addToPrintQueue(product: PromoProduct, layoutType: LayoutType?)
}
