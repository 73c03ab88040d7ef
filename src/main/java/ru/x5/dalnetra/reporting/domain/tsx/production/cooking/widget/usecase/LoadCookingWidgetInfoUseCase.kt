/*
 * Exposes the cooking widget load as a callable object. Invoking it suspends and returns the
 * repository's model unchanged, with no caching or mapping.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model.CookingWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.repository.CookingWidgetTSXRepository

class LoadCookingWidgetInfoUseCase(
    private val ishRepository: CookingWidgetTSXRepository,
) {
    suspend operator fun invoke(): CookingWidgetModel {
        return ishRepository.getCookingWidgetInfo()
    }
}
