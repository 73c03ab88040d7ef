/*
 * Koin module wiring the act position list data layer: the API implementation is built on a
 * specifically named HTTP client, and the repository is built from that API, the common products
 * repository and the migration DAO. Both are exposed through their interfaces.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.ActPositionListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.ActPositionListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.actPositionList.ActPositionListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList.ActPositionListRepository

internal val actPositionListDataModule = module {
    // A factory creates a new API instance on each resolution, and the bind lets
    // get<ActPositionListApi>() below resolve to it.
    factory {
        // Resolution fails at runtime if no HttpClient is registered under this qualifier.
        ActPositionListApiImpl(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")))
    } bind ActPositionListApi::class

    // A single repository instance is shared by all callers, so it keeps the one API instance it
    // received when first created.
    single {
        ActPositionListRepositoryImpl(
            get<ActPositionListApi>(),
            get<ProductsCommonRepository>(),
            get<UnaMigrationIncomingDao>()
        )
    } bind ActPositionListRepository::class

}
