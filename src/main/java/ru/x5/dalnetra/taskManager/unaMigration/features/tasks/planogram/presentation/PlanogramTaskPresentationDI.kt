/*
 * Registers a Koin module that provides the planogram task use cases, including reassigning, only
 * within the scope of UnaMigrationDefaultPlanogramTaskComponent, so each scope gets its own set of
 * instances.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.AddSegmentPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.DeleteSegmentPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationDefaultPlanogramTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * The module takes effect only once it is loaded into Koin; until then none of these use cases can
 * be resolved.
 */
val unaMigrationPlanogramTaskPresentationModule = module {
    // Resolving these needs a scope created for the component; each scope holds one instance per
    // use case, released when the scope closes.
    scope<UnaMigrationDefaultPlanogramTaskComponent> {
        // scopedOf builds each instance through its constructor and takes every parameter from the
        // Koin graph, so those dependencies must be declared too.
        scopedOf(::ChangeTaskStateUseCase)
        scopedOf(::LoadTaskUseCase)
        scopedOf(::SubscribeOnTaskUseCase)
        scopedOf(::ReassignUseCase)
        scopedOf(::UpdateTaskAfterReassignedUseCase)

        scopedOf(::GetProductFromGkUseCase)

        scopedOf(::AddSegmentPhotoUseCase)
        scopedOf(::DeleteSegmentPhotoUseCase)
    }
}
