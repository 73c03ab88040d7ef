/*
 * Resolves a GetOrDownloadAttachmentUseCase from Koin each time it is invoked, so it can be handed
 * anywhere a plain provider function is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase

internal class GetOrDownloadAttachmentLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetOrDownloadAttachmentUseCase {
    override fun invoke(): GetOrDownloadAttachmentUseCase {
        // A scope component resolves from its own scope; any other component falls back to Koin's
        // root scope with the same qualifier and parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
