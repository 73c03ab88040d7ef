/*
 * Registers Koin definitions that exist only inside a DefaultShelfStockingComponent scope, giving
 * each component its own item-to-storage use case and analytics, built from a repository and
 * Analytics resolved by Koin.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository
import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.BindItemToStorageUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val shelfStockingModule: Module = module {
    scope<DefaultShelfStockingComponent> {
        // Scoped means one instance per component scope, reused while that scope is open.
        scoped {
            BindItemToStorageUseCase(get<ShelfStockingRepository>())
        }
        scoped<ShelfStockingAnalytics> {
            ShelfStockingAnalytics(get<Analytics>())
        }
    }
}
