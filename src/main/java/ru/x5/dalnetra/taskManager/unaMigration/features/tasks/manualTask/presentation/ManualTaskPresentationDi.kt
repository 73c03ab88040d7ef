/*
 * Registers the manual-task use cases with Koin so that they resolve only inside a scope tied to
 * DefaultManualTaskComponent. Within one such scope each use case is created once and shared, and
 * it is dropped when that scope closes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.manualTask.domain.useCase.digitalCore.DigitalCoreReassignUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ChangeItemUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ReopenTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.DefaultManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * These definitions resolve only once this module has been passed to Koin at startup.
 */
val manualTaskPresentationModule = module {
    // Each DefaultManualTaskComponent scope gets its own set of instances, so two open components
    // never share use-case state.
    scope<DefaultManualTaskComponent> {
        // scopedOf calls the constructor and fills every parameter through Koin. A missing
        // dependency fails when the use case is first requested, not when the module loads.
        scopedOf(::ReassignUseCase)
        scopedOf(::UpdateTaskAfterReassignedUseCase)
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::SubscribeOnTaskUseCase)
        scopedOf(::LoadTaskUseCase)
        scopedOf(::DeleteCommentUseCase)
        scopedOf(::ChangeItemUseCase)
        scopedOf(::GetProductFromGkUseCase)
        scopedOf(::GetOrDownloadAttachmentUseCase)
        scopedOf(::ReopenTaskUseCase)
        scopedOf(::OpenFileUseCase)

        // Declared in the same scope as the others, so it is shared and released on the same
        // terms.
        scopedOf(::DigitalCoreReassignUseCase)
    }
}
