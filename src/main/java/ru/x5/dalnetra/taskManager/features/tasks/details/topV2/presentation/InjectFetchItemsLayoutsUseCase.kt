/*
 * Resolves FetchItemsLayoutsUseCase from the given Koin scope on each invocation, passing the
 * stored qualifier and parameters. As a () -> FetchItemsLayoutsUseCase, it serves as a provider
 * function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase

/**
 * Ленивое получение [FetchItemsLayoutsUseCase] из Koin-скоупа.
 */
class InjectFetchItemsLayoutsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchItemsLayoutsUseCase {
    override fun invoke(): FetchItemsLayoutsUseCase = scope.get(qualifier, parameters)
}
