/*
 * Combines the inventory feature's data and presentation Koin modules into one module, so a single
 * include registers both.
 */
package ru.x5.dalnetra.features.fivePost.inventory

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.inventory.data.inventoryDataModule
import ru.x5.dalnetra.features.fivePost.inventory.presentation.inventoryPresentationModule

val inventoryModule = module {
    includes(inventoryDataModule)
    includes(inventoryPresentationModule)
}
