/*
 * Registers a Koin module that supplies the comment-screen use cases inside a scope bound to
 * SupportRequestsCommentsViewModel.
 */
package ru.x5.una.features.supportRequests.comments.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.GetCommentsFlowUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.GetCommentsUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.RefreshCommentsUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.SendCommentUseCase
import ru.x5.una.features.supportRequests.comments.presentation.screen.SupportRequestsCommentsViewModel

val supportRequestCommentsPresentationModule = module {

    // These definitions resolve only within this scope, not from the root scope, and their
    // instances are released when the scope closes.
    scope<SupportRequestsCommentsViewModel>() {
        // scopedOf calls each constructor, resolving its parameters through Koin, and keeps one
        // instance per scope.
        scopedOf(::GetInternalAttachmentFileInfoUseCase)
        scopedOf(::GetCommentsUseCase)
        scopedOf(::RefreshCommentsUseCase)
        scopedOf(::GetCommentsFlowUseCase)
        scopedOf(::SendCommentUseCase)
        scopedOf(::GetUserProfileUseCase)
    }

}
