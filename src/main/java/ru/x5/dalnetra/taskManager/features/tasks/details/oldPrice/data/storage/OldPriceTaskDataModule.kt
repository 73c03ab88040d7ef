/*
 * Koin module that wires the old-price task data layer: the API is built on a named HttpClient,
 * and two repositories are exposed through their domain interfaces.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.OldPriceApi
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.OldPriceApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.repository.OldPriceProductRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.repository.OldPriceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceProductRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

@Deprecated("")
val oldPriceTaskDataModule = module {
    // factory creates a new OldPriceApiImpl on every resolution; Koin fails at runtime if no
    // HttpClient is registered under this qualifier.
    factory {
        OldPriceApiImpl(get<HttpClient>(named("AuraHttpPrivateApiClient")))
    } bind OldPriceApi::class

    // singleOf fills constructor parameters from the graph and keeps one shared instance.
    singleOf(::OldPriceRepositoryImpl) bind OldPriceRepository::class

    // Injected as OldPriceProductRepository, not as the implementation type.
    singleOf(::OldPriceProductRepositoryImpl) bind OldPriceProductRepository::class
}
