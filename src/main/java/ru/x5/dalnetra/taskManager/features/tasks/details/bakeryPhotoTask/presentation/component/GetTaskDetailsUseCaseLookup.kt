/*
 * Defers resolution of GetTaskDetailsUseCase to call time: invoking this function asks the
 * captured Koin scope for the use case with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.GetTaskDetailsUseCase

class GetTaskDetailsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetTaskDetailsUseCase {
    /**
     * If the scope holds no matching definition, the Koin lookup fails at this call, not when the
     * lookup object is created.
     */
    override fun invoke(): GetTaskDetailsUseCase = scope.get(qualifier, parameters)
}
