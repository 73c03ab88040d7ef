/*
 * Provides a SendBakerPhotoUseCase on demand: invoking this function asks the held Koin scope for
 * it, using the qualifier and parameters supplied when the provider was built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase.SendBakerPhotoUseCase

class SendBakerPhotoUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SendBakerPhotoUseCase {
    /**
     * A lookup failure surfaces only when this is called, not at construction.
     */
    override fun invoke(): SendBakerPhotoUseCase = scope.get(qualifier, parameters)
}
