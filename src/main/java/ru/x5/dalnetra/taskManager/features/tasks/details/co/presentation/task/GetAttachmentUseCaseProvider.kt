/*
 * Function object that looks up GetAttachmentUseCase in its stored Koin scope only when called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase

private class GetAttachmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetAttachmentUseCase {
    override fun invoke(): GetAttachmentUseCase {
        // Each call repeats the lookup; instance reuse depends on the scope's definition.
        return scope.get(qualifier, parameters)
    }
}
