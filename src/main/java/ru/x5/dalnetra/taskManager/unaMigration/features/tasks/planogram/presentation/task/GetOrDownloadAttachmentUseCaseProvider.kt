/*
 * Fetches GetOrDownloadAttachmentUseCase, a type from a shared comments package, from a stored
 * Koin scope only when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase

class GetOrDownloadAttachmentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetOrDownloadAttachmentUseCase> {
    /**
     * Looks the type up with the saved qualifier and parameters. If the scope has no matching
     * definition, Koin throws here and not when the provider is built.
     */
    override fun invoke(): GetOrDownloadAttachmentUseCase {
        return scope.get(GetOrDownloadAttachmentUseCase::class, qualifier, parameters)
    }
}
