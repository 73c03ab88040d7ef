/*
 * Function object that resolves GetInternalAttachmentFileInfoUseCase from a Koin scope each time
 * it is called. It passes along an optional qualifier and a lazily built parameter supplier.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase

private class GetInternalAttachmentFileInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetInternalAttachmentFileInfoUseCase {
    /**
     * Nothing is cached here: every call asks the scope again and returns whatever its definition
     * yields.
     */
    override fun invoke(): GetInternalAttachmentFileInfoUseCase = scope.get(
        clazz = GetInternalAttachmentFileInfoUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
