/*
 * Koin module that supplies the home component's analytics and feature-flag use case.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.home

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.GetShelfStockingFeatureFlagsUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingHomeAnalytics

val shelfStockingHomeModule = module {
    // Each scope of DefaultShelfStockingHomeComponent gets its own single instance of both, built
    // from constructor arguments Koin resolves.
    scope<DefaultShelfStockingHomeComponent> {
        scopedOf(::ShelfStockingHomeAnalytics)
        scopedOf(::GetShelfStockingFeatureFlagsUseCase)
    }
}
