/*
 * Combines the shelf-stocking data and presentation Koin modules into one, so loading
 * shelfStockingModule registers both.
 */
package ru.x5.aura.mgk.features.shelfstocking

import org.koin.dsl.module
import ru.x5.aura.mgk.features.shelfstocking.data.shelfStockingDataModule
import ru.x5.aura.mgk.features.shelfstocking.presentation.shelfStockingPresentationModule

val shelfStockingModule = module {
    includes(
        shelfStockingDataModule,
        shelfStockingPresentationModule,
    )
}
