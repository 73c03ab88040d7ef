/*
 * Builds a lambda that looks up GetSimplePositionDetailsUseCase in a Koin scope, so the lookup
 * happens only when the lambda is invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple.GetSimplePositionDetailsUseCase

/**
 * The qualifier and parameters are captured once and passed unchanged to every lookup; a null
 * qualifier asks for the unqualified definition.
 */
@Suppress("FunctionName", "FunctionNaming")
internal fun GetSimplePositionDetailsUseCaseProvider(
    scope: Scope,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): () -> GetSimplePositionDetailsUseCase = {
    scope.get<GetSimplePositionDetailsUseCase>(qualifier = qualifier, parameters = parameters)
}
