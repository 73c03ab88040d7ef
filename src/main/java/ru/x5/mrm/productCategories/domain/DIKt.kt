/*
 * Koin module that includes the data module and creates a fresh GetCategoriesUseCase for each
 * injection.
 */
@file:JvmName("DIKt")

package ru.x5.mrm.productCategories.domain

import org.koin.dsl.module
import ru.x5.mrm.productCategories.data.productCategoriesDataModule

val productCategoriesDomainModule = module {
    includes(productCategoriesDataModule)
    factory { GetCategoriesUseCase(get()) }
}
