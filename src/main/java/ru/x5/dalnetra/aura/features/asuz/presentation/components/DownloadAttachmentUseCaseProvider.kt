/*
 * Looks up the DownloadAttachmentUseCase in Koin each time it is invoked, so callers can take it
 * as a plain no-argument factory. The qualifier and parameters supplier may be null.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase

@Suppress("FunctionNaming")
class DownloadAttachmentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DownloadAttachmentUseCase {
    override fun invoke(): DownloadAttachmentUseCase {
        // Scope components resolve from their own scope. Any other component falls back to the
        // root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
