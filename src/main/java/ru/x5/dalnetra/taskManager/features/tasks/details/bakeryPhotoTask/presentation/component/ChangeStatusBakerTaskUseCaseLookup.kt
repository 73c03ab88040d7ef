/*
 * Resolves a ChangeStatusBakerTaskUseCase from the given Koin scope each time this zero-argument
 * function is called, so callers can hold a provider instead of the instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.ChangeStatusBakerTaskUseCase

class ChangeStatusBakerTaskUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChangeStatusBakerTaskUseCase {
    /**
     * Koin looks up the definition using the stored qualifier and parameters on every call, and a
     * null qualifier selects the unqualified definition.
     */
    override fun invoke(): ChangeStatusBakerTaskUseCase = scope.get(qualifier, parameters)
}
