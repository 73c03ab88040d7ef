/*
 * Wires the layout process presentation layer into Koin: it pulls in the categories selector
 * presentation definitions and declares use-case factories that are visible only inside the scopes
 * of the filter component and the layout component. A component must resolve these use cases
 * through its own Koin scope, and each resolution builds a new instance, because factoryOf creates
 * one per request.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.categoriesSelectorPresentationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.AddProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.ChangeProductStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.ConfirmProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.GetProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.LoadProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.RemoveAllProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.RemoveProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnModeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.UpdateModeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.DefaultUnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.DefaultUnaMigrationLayoutComponent

val unaMigrationLayoutProcessPresentationModule = module {
    // Loading this module also loads the categories selector definitions, so they don't need to be
    // registered separately.
    includes(categoriesSelectorPresentationModule)

    // Definitions inside a scope block resolve only from a scope of that type, which is why the
    // categories subscription is declared again for the layout component below.
    scope<DefaultUnaMigrationLayoutFilterComponent> {
        factoryOf(::SubscribeOnCategoriesUseCase)
    }

    // Product, mode and confirmation use cases resolve only from the layout component's scope, so
    // the filter component cannot obtain them.
    scope<DefaultUnaMigrationLayoutComponent> {
        factoryOf(::SubscribeOnCategoriesUseCase)
        factoryOf(::SubscribeOnProductsUseCase)
        factoryOf(::SubscribeOnModeUseCase)
        factoryOf(::LoadProductsUseCase)
        factoryOf(::GetProductsFromGkUseCase)
        factoryOf(::ChangeProductStateUseCase)
        factoryOf(::AddProductUseCase)
        factoryOf(::UpdateModeUseCase)
        factoryOf(::RemoveAllProductUseCase)
        factoryOf(::RemoveProductUseCase)
        factoryOf(::ConfirmProductsUseCase)
    }
}
