package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase

/**
 * Supplies IncomingReleaseUseCase lazily: the scope, qualifier and parameters are held until
 * invoke, and only then does Koin resolve the instance.
 */
private class IncomingReleaseUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> IncomingReleaseUseCase {
    /**
     * A null qualifier means the unnamed definition is used. If the scope cannot resolve it, Koin
     * throws at this call, not at construction.
     */
    override fun invoke(): IncomingReleaseUseCase = scope.get(
        clazz = IncomingReleaseUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
