/*
 * Registers Koin factories for three placement use cases, resolvable only within the scope
 * belonging to a DefaultPlanogramPlacementComponent.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.DownloadAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchPlanogramsUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchProductUseCase
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.DefaultPlanogramPlacementComponent

val placementPresentationModule = module {
    // Definitions here are looked up only from a Koin scope opened for that component, not from
    // the root scope.
    scope<DefaultPlanogramPlacementComponent> {
        // factoryOf creates a new instance on every request and fills constructor parameters from
        // the container.
        factoryOf(::DownloadAttachmentUseCase)
        factoryOf(::FetchPlanogramsUseCase)
        factoryOf(::FetchProductUseCase)
    }
}
