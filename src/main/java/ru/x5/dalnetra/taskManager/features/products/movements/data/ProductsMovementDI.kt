/*
 * Koin module for the movements data layer. The API implementation and the repository are both
 * registered as factories, so each injection builds a new instance. Each is bound to its
 * interface, so consumers can ask for ProductMovementsApi or MovementProductRepository.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.products.movements.data.api.ProductMovementsApi
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.ProductMovementsApiImpl
import ru.x5.dalnetra.taskManager.features.products.movements.data.repository.MovementProductRepositoryImpl
import ru.x5.dalnetra.taskManager.features.products.movements.domain.repository.MovementProductRepository

@Deprecated("")
val productsMovementsDataModule =  module {
    // api

    factory {
        // Uses the HTTP client registered under the AuraGkHttpPublicApiClient qualifier, and
        // resolution fails if no definition has that name.
        ProductMovementsApiImpl(
            privateGkHttpClient = get(named("AuraGkHttpPublicApiClient"))
        )
    } bind ProductMovementsApi::class

    // repository

    factoryOf(::MovementProductRepositoryImpl) bind MovementProductRepository::class
}
