/*
 * Registers Koin definitions for four sealing component types, each in a scope keyed by that
 * component's class. Every use case is built by constructor injection through scopedOf, with its
 * constructor arguments resolved by Koin. Each scope holds one instance per declared use case for
 * as long as that scope lives. Nothing here is shared across scopes, so every component sees only
 * the use cases listed in its own block.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.CreateSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.DeletePendingSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionDetailsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindAccompanyingSheetBySealsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.GetPendingSealActionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SavePendingSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SubscribeOnSealActionsWithPendingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.DefaultSealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.DefaultCreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.DefaultDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.DefaultInitialEntryComponent

/**
 * The empty message gives users of this module a deprecation warning with no explanation or
 * replacement hint.
 */
@Deprecated(message = "")
val unaMigrationSealingPresentationModule = module {
    // These definitions resolve only inside a scope opened for DefaultSealingActionsComponent;
    // resolving them from outside such a scope fails unless another definition supplies them.
    scope<DefaultSealingActionsComponent> {
        scopedOf(::FetchSealActionsUseCase)
        scopedOf(::SubscribeOnSealActionsWithPendingUseCase)
        scopedOf(::GetPendingSealActionsUseCase)
        scopedOf(::CreateSealActionUseCase)
        scopedOf(::DeletePendingSealActionUseCase)
        scopedOf(::GetPhotosUseCase)
    }
    scope<DefaultCreateSealComponent> {
        scopedOf(::FindAccompanyingSheetBySealsUseCase)
        scopedOf(::SavePendingSealActionUseCase)
        // Also declared in the actions scope above, so each of the two components gets its own
        // CreateSealActionUseCase instance rather than a shared one.
        scopedOf(::CreateSealActionUseCase)
        scopedOf(::GetPhotosUseCase)
        scopedOf(::HasPermissionUseCase)
        scopedOf(::SendPhotosUseCase)
    }
    scope<DefaultDetailsComponent> {
        scopedOf(::FetchSealActionDetailsUseCase)
    }
    scope<DefaultInitialEntryComponent> {
        // Same as in the actions scope, but as separate instances tied to this component's scope
        // lifetime.
        scopedOf(::FetchSealActionsUseCase)
        scopedOf(::SubscribeOnSealActionsWithPendingUseCase)
        scopedOf(::FindSealActionsUseCase)
    }
}
