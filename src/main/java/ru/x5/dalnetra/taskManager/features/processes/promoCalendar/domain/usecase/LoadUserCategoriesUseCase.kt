package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.usecase

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository.PromoCalendarRepository

/**
 * UseCase для загрузки категорий пользователя
 *
 * @param repository репозиторий акций
 */
@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
/**
 * Deprecated only at WARNING level, so callers still compile.
 */
class LoadUserCategoriesUseCase(
    private val repository: PromoCalendarRepository
) {
    /**
     * Загрузить категории пользователя
     * @return список категорий
     */
    suspend operator fun invoke(): List<Category> {
        // Returns a one-time list with no later updates.
        return repository.loadUserCategories()
    }
}
