/*
 * Registers a Koin module whose definitions resolve only inside a DefaultMainTopBarBlockComponent
 * scope, not from the root container.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.main.topBar.block.domain.GetMainTopBarBlockConfigurationUseCase
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.analytics.MainTopBarBlockAnalytics
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.DefaultMainTopBarBlockComponent
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveSelectedStoreUseCase

val mainTopBarBlockPresentationModule: Module = module {
    scope<DefaultMainTopBarBlockComponent> {
        // factoryOf creates a new use case instance each time it is resolved within the scope.
        factoryOf(::GetMainTopBarBlockConfigurationUseCase)
        factoryOf(::ObserveSelectedStoreUseCase)

        // scopedOf keeps one analytics instance per component scope, shared by every resolution in
        // that scope until it closes.
        scopedOf(::MainTopBarBlockAnalytics)
    }
}
