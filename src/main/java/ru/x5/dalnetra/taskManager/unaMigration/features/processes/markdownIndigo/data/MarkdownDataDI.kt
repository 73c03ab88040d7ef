/*
 * Registers the markdown Indigo data layer in Koin: one shared repository exposed as
 * MarkdownIndigoRepository, and a new API object for each lookup, built on the HttpClient
 * registered under the AuraHttpPrivateApiClient qualifier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.MarkdownIndigoApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.MarkdownIndigoApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository.MarkdownIndigoRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

val markdownIndigoDataModule = module {
    // singleOf fills the constructor's parameters from Koin, so each parameter type must be
    // registered in some loaded module.
    singleOf(::MarkdownIndigoRepositoryImpl) bind MarkdownIndigoRepository::class
    factory {
        // Resolving the API fails if no HttpClient is registered under exactly this name.
        val client = get<HttpClient>(named("AuraHttpPrivateApiClient"))
        MarkdownIndigoApiImpl(client)
    }.bind(MarkdownIndigoApi::class)
}
