/*
 * Binds the share-cafe repository and API as lazy Koin singletons. The API is built on the client
 * qualified as "AuraHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.api.ShareCafeApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.api.ShareCafeApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.repository.ShareCafeRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.repository.ShareCafeRepository

/**
 * With `createdAtStart = false`, nothing here is built until first requested.
 */
val shareCafeModule = module(
    createdAtStart = false
) {

    single<ShareCafeRepository> {
       // Both positional `get()` calls are resolved by the constructor's parameter types.
       ShareCafeRepositoryImpl(get(), get())
    }

    single<ShareCafeApi> {
        val client: HttpClient = get(named("AuraHttpPrivateApiClient"))
        ShareCafeApiImpl(
            backendHttpPrivateApiClient = client
        )
    }

}
