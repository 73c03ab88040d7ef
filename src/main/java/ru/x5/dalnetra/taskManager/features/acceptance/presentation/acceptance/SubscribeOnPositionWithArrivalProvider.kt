/*
 * Zero-argument function that defers resolving a SubscribeOnPositionWithArrivalUseCase until it is
 * called. Each call asks the given Koin scope for it with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance.SubscribeOnPositionWithArrivalUseCase

class SubscribeOnPositionWithArrivalProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnPositionWithArrivalUseCase {
    override fun invoke(): SubscribeOnPositionWithArrivalUseCase =
        scope.get(qualifier, parameters = parameters)
}
