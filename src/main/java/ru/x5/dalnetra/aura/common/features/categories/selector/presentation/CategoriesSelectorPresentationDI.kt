/*
 * Koin module registering the two category fetch use cases inside the
 * DefaultCategoriesSelectorComponent scope.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesByIdsUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.DefaultCategoriesSelectorComponent

@Deprecated("")
val categoriesSelectorPresentationModule = module {
    // These definitions resolve only from a scope bound to a DefaultCategoriesSelectorComponent.
    scope<DefaultCategoriesSelectorComponent> {
        // factoryOf builds a new instance per request, taking CategoryRepository from the
        // container.
        factoryOf(::GetCategoriesUseCase)
        factoryOf(::GetCategoriesByIdsUseCase)
    }
}
