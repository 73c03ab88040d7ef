/*
 * Hands out GetInternalAttachmentFileInfoUseCase through a Function0 interface; invoking it
 * resolves the use case from the captured Koin scope with the optional qualifier and parameter
 * definition fixed at construction.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase

public class GetInternalAttachmentFileInfoUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GetInternalAttachmentFileInfoUseCase> {
    public override operator fun invoke(): GetInternalAttachmentFileInfoUseCase = scope.get(qualifier, parameters)
}
