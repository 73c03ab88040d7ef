/*
 * Wraps BakeryRepository so that callers fetch the bakery week by invoking the use case like a
 * function.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.repository.BakeryRepository

class LoadBakeryWeekUseCase(
    private val bakeryRepository: BakeryRepository
) {

    /**
     * Suspends until the repository returns, and passes on any exception it throws unchanged.
     */
    suspend operator fun invoke(): BakeryWeek {
        return bakeryRepository.getBakeryWeek()
    }
}
