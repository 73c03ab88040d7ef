/*
 * Registers the planogram feature's use cases with Koin, grouped into scopes keyed by four
 * presentation component types so that each component resolves only its own set. Every entry is a
 * factory built from a constructor reference, so each request inside a scope creates a new
 * instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesByIdsUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.FetchPlanogramsDetailsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.useCase.SubscribeOnPlanogramDetailsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.useCase.FilterPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase.LoadPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase.SubscribeOnPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.DefaultCategoriesSelectorSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.DefaultPlanogramDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.DefaultPlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.DefaultPlanogramListComponent

@Deprecated(message = "")
val planogramPresentationModule = module {
    // Definitions inside a scope block can only be resolved through a Koin scope opened for that
    // component type, not from the root scope.
    scope<DefaultPlanogramListComponent> {
        // factoryOf fills constructor parameters from other definitions, so each use case's
        // dependencies must be reachable from this scope or resolution fails at runtime.
        factoryOf(::SubscribeOnPlanogramsUseCase)
        factoryOf(::LoadPlanogramsUseCase)
        factoryOf(::FilterPlanogramsUseCase)
    }
    scope<DefaultPlanogramFilterComponent> {
        factoryOf(::SubscribeOnCategoriesUseCase)
    }
    // Category use cases are split per component, so within this module the filter scope cannot
    // resolve these two and this scope cannot resolve the subscription above.
    scope<DefaultCategoriesSelectorSelectorComponent> {
        factoryOf(::GetCategoriesByIdsUseCase)
        factoryOf(::GetCategoriesUseCase)
    }
    scope<DefaultPlanogramDetailsComponent> {
        factoryOf(::GetAttachmentUseCase)
        factoryOf(::SubscribeOnPlanogramDetailsUseCase)
        factoryOf(::FetchPlanogramsDetailsUseCase)
    }
}
