/*
 * Registers the quick-actions block's use cases and its analytics with Koin, all inside a scope
 * bound to DefaultQuickActionsBlockComponent. Each is a factory whose constructor arguments are
 * resolved from the container.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveCameraVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveOrangeReferralVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveProductPriceTagUseCase
import ru.x5.dalnetra.features.reMain.quickActions.domain.useCase.ObserveScannerVisibilityUseCase
import ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics.QuickActionsAnalytics
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.DefaultQuickActionsBlockComponent

val quickActionsBlockPresentationModule = module {
    // These definitions are found only through a scope created for
    // DefaultQuickActionsBlockComponent, not from the root container.
    scope<DefaultQuickActionsBlockComponent> {
        // factoryOf builds a new instance on every injection, so no use-case instance is shared
        // between requests.
        factoryOf(::ObserveOrangeReferralVisibilityUseCase)
        factoryOf(::ObserveCameraVisibilityUseCase)
        factoryOf(::ObserveScannerVisibilityUseCase)
        factoryOf(::ObserveProductPriceTagUseCase)

        // Analytics is also a factory, so each injection gets its own instance.
        factoryOf(::QuickActionsAnalytics)
    }
}
