/*
 * Registers the feature's data-layer bindings in Koin, exposing each implementation only through
 * its interface type.
 */
package ru.x5.dalnetra.features.basketProducts.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.basketProducts.data.api.BasketProductsApi
import ru.x5.dalnetra.features.basketProducts.data.api.BasketProductsApiImpl
import ru.x5.dalnetra.features.basketProducts.data.repository.BasketProductsRepositoryImpl
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

val basketProductsDataModule = module {
    factory {
        // Factory scope builds a fresh instance on each lookup, and the dependency is chosen by
        // its named qualifier rather than by type alone.
        BasketProductsApiImpl(get(named("GkHttpPrivateApiClient")))
    } bind BasketProductsApi::class

    factory {
        // All three arguments are resolved by their parameter types when the repository is
        // created.
        BasketProductsRepositoryImpl(get(), get(), get())
    } bind BasketProductsRepository::class
}
