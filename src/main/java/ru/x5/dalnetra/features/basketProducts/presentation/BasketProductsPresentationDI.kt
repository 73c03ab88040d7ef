/*
 * Declares a Koin module that supplies basket use cases to two component scopes, so each component
 * resolves only the use cases registered under its own type. Every use case wraps a repository
 * resolved with get, which must be registered elsewhere in the graph for resolution to succeed.
 */
package ru.x5.dalnetra.features.basketProducts.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.FullInventoryRepository
import ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.useCase.LoadFullInventoryItemUseCase
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.SearchBasketProductsUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.DefaultBasketComponent
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.DefaultProductDetailComponent

val basketProductsPresentationModule = module {

    // Definitions here resolve only from a scope created for DefaultBasketComponent.
    scope<DefaultBasketComponent> {
        // factory builds a fresh use case on every get or inject, so callers never share an
        // instance.
        factory {
            SearchBasketProductsUseCase(get<BasketProductsRepository>())
        }

        factory {
            AddProductToBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            UpdateProductInBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            DeleteProductInBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            DeleteBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            // This is the only definition here backed by FullInventoryRepository rather than
            // BasketProductsRepository.
            LoadFullInventoryItemUseCase(get<FullInventoryRepository>())
        }

        factory {
            AddProductToQueuePrintUseCase(get<BasketProductsRepository>())
        }
    }

    // Registers three of the basket scope's use cases again, so the detail component can resolve
    // them from its own scope.
    scope<DefaultProductDetailComponent> {
        factory {
            UpdateProductInBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            DeleteProductInBasketUseCase(get<BasketProductsRepository>())
        }

        factory {
            AddProductToQueuePrintUseCase(get<BasketProductsRepository>())
        }
    }
}
