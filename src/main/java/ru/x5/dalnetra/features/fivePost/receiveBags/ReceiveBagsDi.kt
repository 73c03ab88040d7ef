/*
 * Combines the bag-receiving data-layer and presentation-layer Koin modules into one, so
 * registering it installs both sets of bindings.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags

import org.koin.dsl.module
import ru.x5.dalnetra.features.fivePost.receiveBags.data.receiveBagsDataModule
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.receiveBagsPresentationModule

/**
 * Главный Koin-модуль для функционала Приема заказов от поставщика.
 */
val receiveBagsModule = module {
    includes(receiveBagsDataModule)
    includes(receiveBagsPresentationModule)
}
