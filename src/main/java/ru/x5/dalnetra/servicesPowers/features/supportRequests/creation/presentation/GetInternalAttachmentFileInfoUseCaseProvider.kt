/*
 * Resolves GetInternalAttachmentFileInfoUseCase from its Koin scope on every call, forwarding the
 * qualifier and the optional parameter lambda. Whether the result is shared or new follows the
 * scope's definition.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase

private class GetInternalAttachmentFileInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetInternalAttachmentFileInfoUseCase {
    override fun invoke(): GetInternalAttachmentFileInfoUseCase {
        return scope.get(GetInternalAttachmentFileInfoUseCase::class, qualifier, parameters)
    }
}
