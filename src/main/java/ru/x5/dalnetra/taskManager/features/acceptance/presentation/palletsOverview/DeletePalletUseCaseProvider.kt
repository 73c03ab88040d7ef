package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.DeletePalletUseCase

/**
 * Wraps Koin lookup of DeletePalletUseCase in a no-argument function, so the use case is fetched
 * from the stored scope on demand rather than at construction.
 */
private class DeletePalletUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeletePalletUseCase {
    /**
     * Every invoke repeats the lookup, so whether instances are shared depends on how the type is
     * registered in that scope.
     */
    override fun invoke(): DeletePalletUseCase = scope.get(
        clazz = DeletePalletUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
