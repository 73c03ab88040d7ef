/*
 * Gathers the shelf stocking presentation Koin definitions into one module by including the root,
 * home, placement list and shelf stocking modules.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation

import org.koin.dsl.module

import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.shelfStockingHomeModule
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.shelfStockingPlacementListModule
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.shelfStockingModule
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.shelfStockingRootModule

/**
 * Only this module needs registering, because the definitions of each included module come along
 * with it.
 */
val shelfStockingPresentationModule = module {
    includes(shelfStockingRootModule)
    includes(shelfStockingHomeModule)
    includes(shelfStockingPlacementListModule)
    includes(shelfStockingModule)
}
