/*
 * Registers Koin factory bindings for the shipment-requests data layer: the HTTP API
 * implementation, and a repository that combines that API with product and full-inventory
 * dependencies. Both are bound to their interfaces, so consumers resolve ShipmentRequestsApi or
 * ShipmentRequestsRepository rather than the concrete classes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.ShipmentRequestsApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.ShipmentRequestsApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.repository.ShipmentRequestsRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated(message = "")
val unaMigrationShipmentRequestsDataModule = module {
    factory {
        // The HttpClient is looked up by the qualifier GkExceptionsHttpPrivateApiClient; Koin
        // fails resolution if no client is registered under exactly that name.
        ShipmentRequestsApiImpl(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")))
    } bind ShipmentRequestsApi::class

    factory {
        // As a factory, every lookup builds a new repository and, through the binding above, a new
        // API instance; the other three dependencies are not declared here, so another loaded
        // module must provide them.
        ShipmentRequestsRepositoryImpl(
            api = get<ShipmentRequestsApi>(),
            photoItemRepository = get<ProductsCommonRepository>(),
            gkFullInventoryApi = get<GkFullInventoryApi>(),
            productApi = get<ProductApi>(),
        )
    } bind ShipmentRequestsRepository::class
}
