/*
 * Acts as a lazy factory function for GetProductMarkedAlcoholPluUseCase, pulling it from the
 * stored Koin scope each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase

class GetProductMarkedAlcoholPluUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.Function0<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase> {
    /**
     * The qualifier and parameters are optional. When both are null, the plain unqualified
     * definition is fetched with no injected parameters, and a missing definition makes Koin
     * throw.
     */
    override fun invoke(): ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase = scope.get<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetProductMarkedAlcoholPluUseCase>(
        GetProductMarkedAlcoholPluUseCase::class,
        qualifier,
        parameters,
    )
}
