/*
 * Wraps a Koin scope lookup of GetArrivalPositionUseCase in a zero-argument function, so holders
 * resolve the use case when they call it rather than when the provider is built.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase

class GetArrivalPositionUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.Function0<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase> {
    /**
     * Each call repeats the lookup. A null qualifier selects the unqualified definition, and null
     * parameters passes none.
     */
    override fun invoke(): ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase = scope.get<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetArrivalPositionUseCase>(
        GetArrivalPositionUseCase::class,
        qualifier,
        parameters,
    )
}
