/*
 * Resolves FetchProductGkUseCase from the given Koin scope on each invocation, passing the stored
 * qualifier and parameters. As a () -> FetchProductGkUseCase, it serves as a provider function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchProductGkUseCase

/**
 * Ленивое получение [FetchProductGkUseCase] из Koin-скоупа.
 */
class InjectFetchProductGkUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchProductGkUseCase {
    override fun invoke(): FetchProductGkUseCase = scope.get(qualifier, parameters)
}
