/*
 * Resolves SaveProductionDateUseCase from the given Koin scope on demand, through a Function0
 * holding the scope, qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase

class SaveProductionDateUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.Function0<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase> {
    /**
     * A null qualifier means the default definition, and null parameters means none are passed. A
     * lookup failure surfaces as a Koin exception thrown from invoke.
     */
    override fun invoke(): ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase = scope.get<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveProductionDateUseCase>(
        SaveProductionDateUseCase::class,
        qualifier,
        parameters,
    )
}
