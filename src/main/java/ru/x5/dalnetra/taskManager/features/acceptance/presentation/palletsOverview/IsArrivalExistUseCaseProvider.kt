package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.IsArrivalExistUseCase

/**
 * Provides IsArrivalExistUseCase through a no-argument function, resolving it from the captured
 * Koin scope only when the function is called.
 */
private class IsArrivalExistUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> IsArrivalExistUseCase {
    /**
     * The lookup runs on every call. A qualifier picks a named definition, and a missing
     * definition makes Koin throw.
     */
    override fun invoke(): IsArrivalExistUseCase = scope.get(
        clazz = IsArrivalExistUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
