/*
 * Wraps a Koin lookup in a no-argument function, so the item status use case is fetched from the
 * stored scope only when invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ApplyPriceCheckItemStatusUseCase

/**
 * Resolves item status use-case with optional Koin parameters.
 */
class ApplyItemStatusUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApplyPriceCheckItemStatusUseCase {

    override fun invoke(): ApplyPriceCheckItemStatusUseCase {
        // Each invoke asks the scope again; a null qualifier selects the unqualified definition,
        // and a null parameter factory passes no parameters.
        return scope.get(ApplyPriceCheckItemStatusUseCase::class, qualifier, parameters)
    }
}
