/*
 * Registers use cases with Koin for four inventory adaptation components, each inside a scope
 * keyed by that component's class. A use case's instance lives as long as the scope instance a
 * component opens, and each scope has its own instances. The same use case class can appear in
 * several scopes without clashing. Constructor arguments are resolved by Koin from the active
 * scope or the root container, so the dependencies they need must be defined somewhere reachable.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalConfirmRepository
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AddProductUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.AppendProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.FetchProductFromGkUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RefreshProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveAllProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveProductUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SendToGkUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeOnProductsPagingDataUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeOnReadyProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.UpdateProductsUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm.DefaultInventoryConfirmComponent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit.DefaultInventoryLocalEditComponent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.DefaultInventoryLocalFilterComponent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.categories.DefaultInventoryCategoriesComponent
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

/**
 * This module has to be loaded into Koin before any of these component scopes is created, or none
 * of the use cases below can be resolved.
 */
val inventoryAdaptationPresentationModule = module {

    // The edit component's scope has the widest set; closing the scope drops all nine instances
    // together.
    scope<DefaultInventoryLocalEditComponent> {
        scopedOf(::SubscribeCategoriesUseCase)
        scopedOf(::SubscribeOnProductsPagingDataUseCase)
        scopedOf(::RefreshProductsUseCase)
        scopedOf(::AppendProductsUseCase)
        scopedOf(::FetchProductFromGkUseCase)
        scopedOf(::AddProductUseCase)
        scopedOf(::UpdateProductsUseCase)
        scopedOf(::RemoveProductUseCase)
        scopedOf(::RemoveAllProductsUseCase)
    }

    // UpdateProductsUseCase here is a separate instance from the one in the edit scope, so the two
    // share no state held inside the use case.
    scope<DefaultInventoryConfirmComponent> {
        scopedOf(::SubscribeCategoriesUseCase)
        scopedOf(::SubscribeOnReadyProductsUseCase)
        scopedOf(::SendToGkUseCase)
        scopedOf(::UpdateProductsUseCase)
    }

    // Both filter scopes resolve only the category subscription, each getting its own copy.
    scope<DefaultInventoryLocalFilterComponent> {
        scopedOf(::SubscribeCategoriesUseCase)
    }

    scope<DefaultInventoryCategoriesComponent> {
        scopedOf(::SubscribeCategoriesUseCase)
    }
}
