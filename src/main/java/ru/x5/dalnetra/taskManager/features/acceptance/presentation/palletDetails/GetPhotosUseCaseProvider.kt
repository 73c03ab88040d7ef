/*
 * Function object that resolves GetPhotosUseCase from the stored Koin scope, with the optional
 * qualifier and parameters, every time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase

private class GetPhotosUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetPhotosUseCase {
    override fun invoke(): GetPhotosUseCase {
        // No result is cached, so each call performs a fresh lookup.
        return scope.get(
            clazz = GetPhotosUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
