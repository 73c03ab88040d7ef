package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase

/**
 * Turns a Koin scope plus optional qualifier and parameters into a no-argument supplier of
 * GetPhotosUseCase that resolves on demand.
 */
private class GetPhotosUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetPhotosUseCase {
    /**
     * Each invocation asks the scope again, so registration decides whether instances are reused.
     * Koin throws on a missing definition.
     */
    override fun invoke(): GetPhotosUseCase = scope.get(
        clazz = GetPhotosUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
