/*
 * Registers a Koin module whose definitions exist only inside the scope of
 * DefaultShelfStockingPlacementListComponent. Each component scope gets its own use case and
 * analytics instances, which are released when that scope closes.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist

import org.koin.dsl.module
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository
import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.GetPlacementListUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingPlacementListAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val shelfStockingPlacementListModule = module {
    scope<DefaultShelfStockingPlacementListComponent> {
        // The use case takes ShelfStockingRepository from the wider graph, so resolving it fails
        // unless a repository is defined elsewhere.
        scoped { GetPlacementListUseCase(repository = get<ShelfStockingRepository>()) }
        scoped {
            // Wraps the shared Analytics instance; repeated lookups within one scope return this
            // same wrapper.
            ShelfStockingPlacementListAnalytics(analytics = get<Analytics>())
        }
    }
}
