/*
 * Wraps a QuicklyRepository so callers load Quickly by invoking the use case as a function; the
 * call suspends and returns whatever getQuickly yields.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.model.Quickly
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.repository.QuicklyRepository

class LoadQuicklyUseCase(
    private val quicklyRepository: QuicklyRepository
) {
    suspend operator fun invoke(): Quickly = quicklyRepository.getQuickly()
}
