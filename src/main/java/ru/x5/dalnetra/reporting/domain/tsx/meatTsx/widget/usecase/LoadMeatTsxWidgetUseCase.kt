/*
 * Exposes the repository's widget fetch as a suspending callable with no processing of its own;
 * because it is an operator invoke, callers write useCase().
 */
package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.repository.MeatTsxRepository

class LoadMeatTsxWidgetUseCase(
    val repository: MeatTsxRepository
) {
    suspend operator fun invoke():MeatTsxModel = repository.getWidget()
}
