package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase

/**
 * Acts as an on-demand supplier of SendPhotosUseCase, looked up in the captured Koin scope each
 * time the function is invoked.
 */
private class SendPhotosUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SendPhotosUseCase {
    /**
     * Nothing is cached here. Lifetime follows the Koin definition, and an unresolvable type
     * throws from this call.
     */
    override fun invoke(): SendPhotosUseCase = scope.get(
        clazz = SendPhotosUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
