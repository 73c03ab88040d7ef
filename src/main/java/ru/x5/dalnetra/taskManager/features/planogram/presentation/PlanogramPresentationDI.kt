/*
 * Registers a Koin module that provides planogram analytics, a permission check, product fetching,
 * file loading and fetching planograms by merch group within the scope of
 * DefaultPlanogramComponent.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.planogram.domain.usecase.FetchPlanogramsByMerchGroup
import ru.x5.dalnetra.taskManager.features.planogram.domain.usecase.LoadFileUseCase
import ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics.PlanogramAnalytics
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.DefaultPlanogramComponent
import ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase.FetchProductUseCase

val planogramPresentationModule = module {
    // These definitions resolve only inside a DefaultPlanogramComponent scope; each scope gets its
    // own instances.
    scope<DefaultPlanogramComponent> {
        // scopedOf calls the constructor once per scope and lets Koin supply its parameters.
        scopedOf(::PlanogramAnalytics)
        scopedOf(::HasPermissionUseCase)
        scopedOf(::FetchProductUseCase)
        scopedOf(::LoadFileUseCase)
        scopedOf(::FetchPlanogramsByMerchGroup)
    }
}
