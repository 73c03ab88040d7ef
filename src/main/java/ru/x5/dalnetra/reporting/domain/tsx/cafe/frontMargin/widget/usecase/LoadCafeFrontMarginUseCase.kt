/*
 * Loads the front margin widget by delegating straight to the repository, adding no arguments or
 * transformation; it must be called from a coroutine.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model.CafeFrontMargin
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.repository.CafeFrontMarginRepository

class LoadCafeFrontMarginUseCase(private val repository: CafeFrontMarginRepository) {
    suspend operator fun invoke(): CafeFrontMargin {
        return repository.getCafeFrontMargin()
    }
}
