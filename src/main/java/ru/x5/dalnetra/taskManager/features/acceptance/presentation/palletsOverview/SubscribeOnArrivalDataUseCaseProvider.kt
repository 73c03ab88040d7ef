package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SubscribeOnArrivalDataUseCase

/**
 * Each invoke calls scope.get again; whether instances are shared depends on how the definition is
 * registered.
 */
private class SubscribeOnArrivalDataUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SubscribeOnArrivalDataUseCase {
    override fun invoke(): SubscribeOnArrivalDataUseCase = scope.get(
        clazz = SubscribeOnArrivalDataUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
