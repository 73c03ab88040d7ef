/*
 * Resolves a DownloadAttachmentUseCase from Koin on each invocation, so it can be passed wherever
 * a zero-argument function is expected. The qualifier and the parameter factory given at
 * construction are passed unchanged to every lookup.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.attachmentDownload.domain.useCase.DownloadAttachmentUseCase

/**
 * Получение [DownloadAttachmentUseCase] из Koin: из scope компонента, если он есть,
 * иначе из root scope.
 */
internal class DownloadAttachmentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<DownloadAttachmentUseCase> {
    /**
     * The opt-in is required because the root scope is reached through scopeRegistry. A scoped
     * component resolves from its own scope. Any other component resolves from the root scope, so
     * a definition held only in another scope is not found here.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): DownloadAttachmentUseCase = when (val c = component) {
        is KoinScopeComponent -> c.scope.get<DownloadAttachmentUseCase>(qualifier, parameters)
        else ->
            c.getKoin().scopeRegistry.rootScope
                .get<DownloadAttachmentUseCase>(qualifier, parameters)
    }
}
