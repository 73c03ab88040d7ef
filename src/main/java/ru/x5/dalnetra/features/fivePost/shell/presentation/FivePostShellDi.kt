/*
 * Koin module that registers four use cases in the scope tied to DefaultFivePostMenuComponent,
 * each built anew on every resolution.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.shell.domain.usecase.RefreshFivePostMenuUseCase
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostMenuComponent

val fivePostShellModule = module {
    // Definitions here resolve only through a scope created for DefaultFivePostMenuComponent, not
    // from the root container.
    scope<DefaultFivePostMenuComponent> {
        // factoryOf fills constructor parameters by resolving them from the same scope.
        factoryOf(::GetPointInfoUseCase)
        factoryOf(::GetStoreSummaryUseCase)
        factoryOf(::GetActiveInventoryUseCase)
        factoryOf(::RefreshFivePostMenuUseCase)
    }
}
