/*
 * Koin module for the goods feature that pulls in its data-layer bindings.
 */
package ru.x5.aura.mgk.features.goods

import org.koin.dsl.module
import ru.x5.aura.mgk.features.goods.data.goodsDataModule

val goodsModule = module {
    includes(goodsDataModule)
}
