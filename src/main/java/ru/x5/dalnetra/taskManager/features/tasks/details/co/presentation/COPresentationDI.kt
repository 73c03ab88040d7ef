/*
 * Registers the use cases a DefaultCOTaskComponent needs as Koin definitions in that component's
 * scope. Each use case is built lazily the first time it is requested within a scope, then reused
 * until that scope is closed. Each constructor's single argument is resolved by Koin from the
 * graph.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeItemUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.DeleteCommentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ReopenTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.DefaultCOTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * This module must be loaded into Koin before a component scope can resolve any of these
 * definitions.
 */
val coTaskPresentationModule = module {
    // These definitions resolve only through a scope linked to a DefaultCOTaskComponent instance.
    // Two components get separate instances.
    scope<DefaultCOTaskComponent> {
        // The inner get() looks up the parameter by its type. If no definition of that type is
        // found, Koin throws when this use case is first requested, not at startup.
        scoped { ReassignUseCase(get()) }
        scoped { ChangeTaskStateUseCase(get()) }
        scoped { ReopenTaskUseCase(get()) }
        scoped { ChangeItemUseCase(get()) }
        scoped { DeleteCommentUseCase(get()) }
        scoped { GetOrDownloadAttachmentUseCase(get()) }
        scoped { GetProductFromGkUseCase(get()) }
        scoped { LoadTaskUseCase(get()) }
        scoped { SubscribeOnTaskUseCase(get()) }
        scoped { UpdateTaskAfterReassignedUseCase(get()) }
        // The attachment and file use cases come from the common feature packages. Declaring them
        // here scopes them per component like the task use cases.
        scoped { GetAttachmentUseCase(get()) }
        scoped { OpenFileUseCase(get()) }
    }
}
