/*
 * Exposes poultry widget loading as a callable use case that forwards to the injected repository.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.repository.PoultryWidgetRepository

class LoadPoultryWidgetUseCase(val repository: PoultryWidgetRepository) {
    /**
     * Adds no mapping, caching or error handling, so failures from getWidget reach the caller
     * unchanged.
     */
    suspend operator fun invoke(): PoultryWidgetModel = repository.getWidget()
}
