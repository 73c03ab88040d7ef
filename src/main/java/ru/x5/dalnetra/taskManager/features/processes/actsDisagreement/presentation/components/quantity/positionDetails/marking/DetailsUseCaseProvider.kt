/*
 * Resolves a GetMarkingPositionDetailsUseCase from the given Koin scope on every invocation,
 * deferring the lookup until the use case is actually requested.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.GetMarkingPositionDetailsUseCase

internal class DetailsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetMarkingPositionDetailsUseCase {

    /**
     * The optional parameters lambda is passed to Koin as it is, so parameter values are produced
     * at resolution time, not when the provider is built.
     */
    override fun invoke(): GetMarkingPositionDetailsUseCase =
        scope.get<GetMarkingPositionDetailsUseCase>(
            qualifier = qualifier,
            parameters = parameters,
        )
}
