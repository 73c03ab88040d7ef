/*
 * Exposes SaveActualQuantityUseCase as a Function0 backed by a Koin scope, so resolution waits
 * until the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase

class SaveActualQuantityUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.Function0<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase> {
    /**
     * Every call performs a new lookup with the same qualifier and parameters. Whether the same
     * instance comes back depends on how the scope defines it.
     */
    override fun invoke(): ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase = scope.get<ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.SaveActualQuantityUseCase>(
        SaveActualQuantityUseCase::class,
        qualifier,
        parameters,
    )
}
