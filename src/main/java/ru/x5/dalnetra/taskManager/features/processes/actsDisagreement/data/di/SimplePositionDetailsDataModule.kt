/*
 * Registers a Koin module that wires the simple position details feature. A fresh API object is
 * built on each lookup over the HTTP client qualified "GkHttpPrivateApiClient", and one
 * repository, built from that API and a products repository taken from the container, is shared.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.simple.SimplePositionDetailsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository

internal val simplePositionDetailsDataModule = module {
    // A factory builds a new instance on each lookup, and the bind lets callers ask for the API
    // interface as well as the class.
    factory {
        SimplePositionDetailsApiImpl(
            client = get<HttpClient>(named("GkHttpPrivateApiClient"))
        )
    } bind SimplePositionDetailsApi::class

    // Single keeps one repository for the whole container, and each get() is resolved by its
    // constructor parameter's type.
    single {
        SimplePositionDetailsRepositoryImpl(
            api = get(),
            productsCommonRepository = get()
        )
    } bind SimplePositionDetailsRepository::class

}
