/*
 * Combines the feature's data and presentation Koin modules into one, so loading it registers both
 * sets of definitions.
 */
package ru.x5.dalnetra.features.basketProducts

import org.koin.dsl.module
import ru.x5.dalnetra.features.basketProducts.data.basketProductsDataModule
import ru.x5.dalnetra.features.basketProducts.presentation.basketProductsPresentationModule

val basketProductsModule = module {
    includes(
        basketProductsDataModule,
        basketProductsPresentationModule
    )
}
