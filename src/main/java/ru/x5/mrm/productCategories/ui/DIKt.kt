/*
 * Includes the domain module and keeps one CategoriesSelectorStateManager for each
 * categories-selector Koin scope.
 */
@file:JvmName("DIKt")

package ru.x5.mrm.productCategories.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.productCategories.domain.productCategoriesDomainModule
import ru.x5.mrm.productCategories.ui.selector.CategoriesSelectorStateManager

val productCategoriesModule = module {
    includes(productCategoriesDomainModule)

    // The qualifier is the enum constant's name string, so renaming the constant changes the scope
    // key.
    scope(named(Screens.CATEGORIES_SELECTOR.name)) {
        scoped { CategoriesSelectorStateManager() }
    }
}
