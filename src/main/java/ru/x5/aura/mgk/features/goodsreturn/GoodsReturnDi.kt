/*
 * A Koin module for goods return that only includes the data and presentation modules and adds no
 * definitions of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn

import org.koin.dsl.module

import ru.x5.aura.mgk.features.goodsreturn.data.goodsReturnDataModule
import ru.x5.aura.mgk.features.goodsreturn.presentation.goodsReturnPresentationModule

val goodsReturnModule = module {
    includes(goodsReturnDataModule)
    includes(goodsReturnPresentationModule)
}
