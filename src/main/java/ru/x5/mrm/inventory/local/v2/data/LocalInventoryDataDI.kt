/*
 * Registers Koin factories for both Retrofit API interfaces and for the repository bound to its
 * interface, creating a new instance on each injection.
 */
package ru.x5.mrm.inventory.local.v2.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val localInventoryDataModule = module {
    // GK calls use the Retrofit qualified as gk_auth_retrofit, while the backend API below uses
    // the unqualified default Retrofit.
    factory<GkLocalInventoryApi> { get<Retrofit>(named("gk_auth_retrofit")).create(GkLocalInventoryApi::class.java) }
    factory<BackendLocalInventoryApi> { get<Retrofit>().create(BackendLocalInventoryApi::class.java) }

    // `factoryOf` resolves each constructor parameter of `LocalInventoryRepositoryImpl` from Koin.
    factoryOf(::LocalInventoryRepositoryImpl) bind LocalInventoryRepository::class
}
