/*
 * Wires the short-polling data layer in Koin. TransactionApiImpl gets the HTTP client registered
 * under a named qualifier, and the repository gets that API through its interface binding.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.api.TransactionApi
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.api.TransactionApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.repository.TransactionRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.repository.TransactionRepository

val shortPollingDataModule = module {
    // factory builds a fresh instance on each request instead of holding a single one.
    factory {
        // Resolution fails when no HttpClient is registered under this exact name.
        TransactionApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    } bind TransactionApi::class
    factory {
        TransactionRepositoryImpl(get<TransactionApi>())
    } bind TransactionRepository::class
}
