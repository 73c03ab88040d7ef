/*
 * Deferred lookup that resolves a GetRslStatusUseCase from the given Koin scope, using the stored
 * qualifier and parameters, each time the function is invoked rather than when the provider is
 * built.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.GetRslStatusUseCase

class GetRslStatusProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetRslStatusUseCase {
    override fun invoke(): GetRslStatusUseCase = scope.get(qualifier, parameters = parameters)
}
