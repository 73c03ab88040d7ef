/*
 * Koin module that wires the home data layer: it creates SectionsApi from Retrofit, binds the
 * repository implementations to their interfaces, and builds StoreApi on a named HttpClient. Every
 * definition is a factory, so each injection gets a new instance.
 */
package ru.x5.mrm.home.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.home.data.api.SectionsApi
import ru.x5.mrm.home.data.api.StoreApi
import ru.x5.mrm.home.data.api.StoreApiImpl
import ru.x5.mrm.home.data.repository.PriceTagRepository
import ru.x5.mrm.home.data.repository.PriceTagRepositoryImpl
import ru.x5.mrm.home.data.repository.SectionsRepository
import ru.x5.mrm.home.data.repository.SectionsRepositoryImpl
import ru.x5.mrm.home.data.repository.StoresRepository
import ru.x5.mrm.home.data.repository.StoresRepositoryImpl

/**Common module for home data*/
val homeDataModule = module {
    factory {
        // Needs a Retrofit definition in the Koin graph when this is resolved.
        get<Retrofit>().create(SectionsApi::class.java)
    }
    // factoryOf fills each constructor parameter by resolving its type from Koin.
    factoryOf(::PriceTagRepositoryImpl) bind PriceTagRepository::class
    factoryOf(::SectionsRepositoryImpl) bind SectionsRepository::class
    factoryOf(::StoresRepositoryImpl) bind StoresRepository::class
    factoryOf(::StoresRepositoryImpl) bind StoresRepository::class
    // The qualifier picks the HttpClient registered under this exact name; resolution fails at
    // runtime if no such definition exists.
    factory { StoreApiImpl(get<HttpClient>(named("backendHttpPrivateApiClient"))) } bind StoreApi::class
}
