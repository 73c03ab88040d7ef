/*
 * Merges the price-tag printing presentation and data Koin modules into one module, so including
 * it registers the definitions of both layers.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printPriceTagPresentationModule

val printPriceTagModule = module {
    includes(
        printPriceTagPresentationModule,
        printPriceTagDataModule,
    )
}
