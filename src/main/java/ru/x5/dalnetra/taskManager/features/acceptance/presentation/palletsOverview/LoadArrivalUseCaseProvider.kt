package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.LoadArrivalUseCase

/**
 * Delays resolving LoadArrivalUseCase until invoke, pulling it from the stored Koin scope with the
 * given qualifier and parameters.
 */
private class LoadArrivalUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadArrivalUseCase {
    /**
     * Repeated calls repeat the lookup, so reuse of one instance depends on the registration. Koin
     * throws when no definition matches.
     */
    override fun invoke(): LoadArrivalUseCase = scope.get(
        clazz = LoadArrivalUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
