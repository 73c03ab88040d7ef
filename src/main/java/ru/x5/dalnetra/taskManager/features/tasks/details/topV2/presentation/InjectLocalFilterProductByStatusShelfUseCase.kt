/*
 * Asks the given Koin scope for LocalFilterProductByStatusShelfUseCase on every call, using the
 * stored qualifier and parameters. Being a function type, it serves as a provider; whether the
 * same instance returns depends on the scope's declaration.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.LocalFilterProductByStatusShelfUseCase

/**
 * Ленивое получение [LocalFilterProductByStatusShelfUseCase] из Koin-скоупа.
 */
class InjectLocalFilterProductByStatusShelfUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LocalFilterProductByStatusShelfUseCase {
    override fun invoke(): LocalFilterProductByStatusShelfUseCase = scope.get(qualifier, parameters)
}
