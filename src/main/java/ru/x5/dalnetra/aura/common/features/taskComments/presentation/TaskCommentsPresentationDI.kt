/*
 * Registers a Koin module that builds four use cases for the comment component, each from a
 * repository the container supplies. The repositories must be registered elsewhere, or resolution
 * fails when a use case is first requested.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.repository.AttachmentRepository
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileRepository
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.CommentsRepository
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.EditCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.SendCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.DefaultCommentComponent

@Deprecated("")
val taskCommentsPresentationModule = module {
    // Scoped entries resolve only inside a scope created for a DefaultCommentComponent and live as
    // long as that scope, giving one instance per component.
    scope<DefaultCommentComponent> {
        // Sending and editing both depend on CommentsRepository.
        scoped<SendCommentUseCase> { SendCommentUseCase(get<CommentsRepository>()) }
        scoped<EditCommentUseCase> { EditCommentUseCase(get<CommentsRepository>()) }
        scoped<GetOrDownloadAttachmentUseCase> { GetOrDownloadAttachmentUseCase(get<AttachmentRepository>()) }
        scoped<OpenFileUseCase> { OpenFileUseCase(get<OpenFileRepository>()) }
    }
}
