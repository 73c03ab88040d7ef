/*
 * Defines a Koin module whose only content is the included products data module.
 */
package ru.x5.dalnetra.taskManager.features.products.common

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.products.common.data.di.productsCommonDataModule

val productsCommonModule: Module = module {
    includes(productsCommonDataModule)
}
