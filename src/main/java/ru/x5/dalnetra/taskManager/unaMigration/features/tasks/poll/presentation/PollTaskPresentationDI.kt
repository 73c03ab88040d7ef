/*
 * Koin module that registers the poll-task use cases, plus attachment, comment, reassign and
 * file-opening use cases, inside a scope bound to DefaultPollTasksComponent. Each one is built
 * from its constructor, at most once per scope instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.CacheAnswersUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.FetchPollTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.GetPollTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.SubmitAnswersUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.DefaultPollTasksComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * Being deprecated, any reference to this module raises a compiler warning.
 */
@Deprecated("")
val pollTaskPresentationModule = module {
    // These definitions resolve only from a scope created for a DefaultPollTasksComponent, and
    // their instances are released when that scope closes.
    scope<DefaultPollTasksComponent> {
        // scopedOf fills each constructor parameter through Koin resolution, so those dependencies
        // must be declared in this scope or in a module that is loaded.
        scopedOf(::GetAttachmentUseCase)
        scopedOf(::DeleteCommentUseCase)
        scopedOf(::ReassignUseCase)
        scopedOf(::GetPollTaskUseCase)
        scopedOf(::FetchPollTaskUseCase)
        scopedOf(::CacheAnswersUseCase)
        scopedOf(::SubmitAnswersUseCase)
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::UpdateTaskAfterReassignedUseCase)
        scopedOf(::OpenFileUseCase)
    }
}
