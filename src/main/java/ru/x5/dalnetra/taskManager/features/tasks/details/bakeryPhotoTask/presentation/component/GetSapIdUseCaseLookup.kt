/*
 * Wraps a Koin scope lookup for GetSapIdUseCase in a () -> GetSapIdUseCase, so resolution is
 * deferred until the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetSapIdUseCase

class GetSapIdUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetSapIdUseCase {
    /**
     * Each invocation repeats the lookup with the same qualifier and parameters captured at
     * construction.
     */
    override fun invoke(): GetSapIdUseCase = scope.get(qualifier, parameters)
}
