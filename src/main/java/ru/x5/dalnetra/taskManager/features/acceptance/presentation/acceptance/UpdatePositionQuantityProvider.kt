/*
 * Zero-argument function that resolves an UpdatePositionQuantityUseCase from the given Koin scope
 * when invoked. It uses the stored qualifier and parameters, so creation waits until first use.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.UpdatePositionQuantityUseCase

class UpdatePositionQuantityProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdatePositionQuantityUseCase {
    override fun invoke(): UpdatePositionQuantityUseCase =
        scope.get(qualifier, parameters = parameters)
}
