/*
 * A deferred Koin lookup: invoking this no-argument function asks the stored scope for
 * GetPhotosUseCase with the stored qualifier and parameters, so resolution happens at call time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase

private class GetPhotosLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetPhotosUseCase {
    override fun invoke(): GetPhotosUseCase {
        return scope.get(GetPhotosUseCase::class, qualifier, parameters)
    }
}
