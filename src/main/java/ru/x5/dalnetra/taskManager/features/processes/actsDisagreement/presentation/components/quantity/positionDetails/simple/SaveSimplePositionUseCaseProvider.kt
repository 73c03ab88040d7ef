/*
 * Wraps a Koin scope lookup of SaveSimplePositionUseCase in a lambda, so the use case is resolved
 * only when the lambda is invoked, not when the provider is built.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.SaveSimplePositionUseCase

/**
 * Each invocation repeats scope.get with the same captured qualifier and parameters.
 */
@Suppress("FunctionName", "FunctionNaming")
internal fun SaveSimplePositionUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): () -> SaveSimplePositionUseCase = {
    scope.get<SaveSimplePositionUseCase>(qualifier = qualifier, parameters = parameters)
}
