/*
 * Registers the invoice list API and two repositories with Koin as factories, so every injection
 * gets a new instance. The shipment repository is built on the API declared first.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.di

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceListApiImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.InvoiceListRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.UnaMigrationShipmentRepositoryImpl
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationShipmentRepository

val unaMigrationShipmentDataModule = module {
    // The client is looked up by its qualifier name, so resolution fails unless some loaded module
    // declares an HttpClient under exactly that name.
    factory { UnaMigrationInvoiceListApiImpl(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient"))) } bind UnaMigrationInvoiceListApi::class
    // Each created repository receives a new API instance from the factory above.
    factory<UnaMigrationShipmentRepository> {
        UnaMigrationShipmentRepositoryImpl(get<UnaMigrationInvoiceListApi>())
    } bind UnaMigrationShipmentRepository::class
    // factoryOf fills every constructor parameter by resolving it from the container.
    factoryOf(::InvoiceListRepositoryImpl) bind InvoiceListRepository::class
}
