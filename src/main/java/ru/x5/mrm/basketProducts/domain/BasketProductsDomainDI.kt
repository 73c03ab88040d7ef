/*
 * Declares the Koin module for the basket domain layer, which loads the basket data module and
 * registers each basket use case as a factory.
 */
package ru.x5.mrm.basketProducts.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.basketProducts.data.basketProductsDataModule
import ru.x5.mrm.basketProducts.domain.useCase.AddProductToBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.mrm.basketProducts.domain.useCase.DeleteBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.mrm.basketProducts.domain.useCase.SearchBasketProductsUseCase
import ru.x5.mrm.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.mrm.gk.auth.domain.IsGKAuthRequiredUseCase

val basketProductsDomainModule = module {
    // Including the data module lets loading this one module also bring in the bindings that the
    // use case constructors need.
    includes(basketProductsDataModule)
    // A factory builds a new instance on every resolution, and Koin fills the constructor
    // parameters from the graph.
    factoryOf(::SearchBasketProductsUseCase)
    factoryOf(::IsGKAuthRequiredUseCase)
    factoryOf(::AddProductToBasketUseCase)
    factoryOf(::UpdateProductInBasketUseCase)
    factoryOf(::DeleteProductInBasketUseCase)
    factoryOf(::DeleteBasketUseCase)
    factoryOf(::AddProductToQueuePrintUseCase)

}
