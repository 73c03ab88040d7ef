/*
 * Combines the placement feature's data and presentation Koin definitions into one module, so
 * callers load a single module.
 */
package ru.x5.dalnetra.taskManager.features.products.placement

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.products.placement.data.placementDataModule
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.placementPresentationModule

val planogramPlacementModule = module {
    includes(placementDataModule)
    includes(placementPresentationModule)
}
