/*
 * Koin module for the store selection data layer: the API is built on the HTTP client registered
 * under a named qualifier.
 */
package ru.x5.una.feature.storeSelect.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.feature.storeSelect.data.api.StoreSelectApi
import ru.x5.una.feature.storeSelect.data.api.StoreSelectApiImpl
import ru.x5.una.feature.storeSelect.data.repository.StoreSelectRepositoryImpl
import ru.x5.unakmp.features.storeselect.domain.repository.StoreSelectRepository

internal val storeSelectDataModule =
    module {
        // factory gives a new instance per request; bind also exposes it as StoreSelectApi.
        factory { StoreSelectApiImpl(get<HttpClient>(qualifier = named("backendHttpPrivateApiClient"))) } bind StoreSelectApi::class
        // get() resolves the constructor argument from Koin.
        factory { StoreSelectRepositoryImpl(get()) } bind StoreSelectRepository::class
    }
