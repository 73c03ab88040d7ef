/*
 * Defers resolution of GetMarkedAlcoholPositionInfoUseCase from a Koin scope until invoke is
 * called, using the qualifier and parameters captured at construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase

class GetMarkedAlcoholPositionInfoUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.Function0<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase> {
    /**
     * The lookup runs on every invocation rather than once. If the scope holds no matching
     * definition, Koin throws here, not when the provider is created.
     */
    override fun invoke(): ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase = scope.get<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.GetMarkedAlcoholPositionInfoUseCase>(
        GetMarkedAlcoholPositionInfoUseCase::class,
        qualifier,
        parameters,
    )
}
