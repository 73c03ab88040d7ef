/*
 * Supplies a SendAttachmentToPcUseCase on demand as a no-argument function. Each invocation
 * resolves it from Koin using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.SendAttachmentToPcUseCase

internal class SendAttachmentToPcUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SendAttachmentToPcUseCase {
    /**
     * A scope component resolves from its own scope, while a plain Koin component uses the root
     * scope of its Koin instance.
     */
    override operator fun invoke(): SendAttachmentToPcUseCase = if (component is KoinScopeComponent) {
        component.scope.get(SendAttachmentToPcUseCase::class, qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(SendAttachmentToPcUseCase::class, qualifier, parameters)
    }
}
