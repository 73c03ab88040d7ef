/*
 * Registers Koin factory bindings for invoice product list data: a migration API on a named
 * HttpClient and a repository built over it. Both are factories, so every injection builds a new
 * repository holding a new API instance. The repository also needs five DAOs and a DbTransaction,
 * which must be registered in another module loaded into the same Koin application.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.dao.PalletDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceProductListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceProductListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.InvoiceProductListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceProductListRepository

/**
 * None of these bindings takes effect until this module is passed to Koin's module loading.
 */
val unaMigrationInvoiceProductListDataModule = module {
    
    // API для миграции
    factory {
        // This uses a different HttpClient qualifier from the incoming list module, so the two
        // features can be served by different clients.
        UnaMigrationInvoiceProductListApiImpl(get<HttpClient>(named("GkHttpPrivateApiClient")))
    } bind UnaMigrationInvoiceProductListApi::class
    
    // Репозиторий
    factory {
        // Arguments are passed by position and must follow the constructor's parameter order. The
        // API is resolved through its interface binding above.
        InvoiceProductListRepositoryImpl(
            get<PalletDao>(),
            get<UnaMigrationInvoiceProductListApi>(),
            get<DbTransaction>(),
            get<InvoiceListDao>(),
            get<InvoiceProductDao>(),
            get<ActDisagreementDefectDao>(),
            get<ActDisagreementAttachmentDao>()
        )
    } bind InvoiceProductListRepository::class
}
