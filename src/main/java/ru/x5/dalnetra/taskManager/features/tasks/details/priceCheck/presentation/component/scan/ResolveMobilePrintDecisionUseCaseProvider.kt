/*
 * Supplies the mobile print decision use case lazily: the scope, qualifier and parameter factory
 * are kept, and Koin resolves the use case on each call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolveMobilePrintDecisionUseCase

/**
 * Resolves mobile print decision use-case with optional Koin parameters.
 */
class ResolveMobilePrintDecisionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResolveMobilePrintDecisionUseCase {

    override fun invoke(): ResolveMobilePrintDecisionUseCase {
        // Because resolution runs here and not in the constructor, the provider can be created
        // before the scope holds the definition.
        return scope.get(ResolveMobilePrintDecisionUseCase::class, qualifier, parameters)
    }
}
