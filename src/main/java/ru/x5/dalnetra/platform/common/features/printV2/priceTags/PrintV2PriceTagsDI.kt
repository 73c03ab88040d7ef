/*
 * Gathers the price-tag printing feature into one Koin module by including its data, print
 * settings and presentation modules.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags

import org.koin.dsl.module

import ru.x5.dalnetra.platform.common.features.printV2.presentation.printPriceTagsPresentationModule
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.printPriceTagDataModule
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.printSettingsDataModule

val printV2PriceTagsModule = module {
    includes(
        printPriceTagDataModule,
        printSettingsDataModule,
        printPriceTagsPresentationModule,
    )
}
