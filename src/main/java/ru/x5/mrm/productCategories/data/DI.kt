/*
 * Koin module that provides the category repository.
 */
package ru.x5.mrm.productCategories.data

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

public val productCategoriesDataModule: Module = module {
    // Builds a new CategoryRepositoryImpl on every lookup, gets its CategoryDao from Koin and
    // serves it as CategoryRepository.
    factoryOf(::CategoryRepositoryImpl) bind CategoryRepository::class
}
