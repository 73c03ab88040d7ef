/*
 * Forwards the widget request to the repository.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.repository.CoffeeCupsSoldRepository

class LoadCoffeeCupsSoldUseCase(
    val widgetRepository: CoffeeCupsSoldRepository,
) {
    /**
     * Inferred nullable result; exceptions propagate unchanged.
     */
    suspend operator fun invoke() = widgetRepository.getWidget()
}
