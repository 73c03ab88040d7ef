/*
 * Supplier that resolves a CheckCisUseCase from the given Koin scope on each call, using the
 * stored qualifier and parameters, so nothing is resolved at construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase

class InjectCheckCisUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CheckCisUseCase {
    override fun invoke(): CheckCisUseCase = scope.get(qualifier, parameters)
}
