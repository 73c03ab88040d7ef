/*
 * Registers the shipment feature's data layer with Koin: an HTTP-backed ShipmentApi and four
 * repositories built on it, each bound to its domain interface. Every entry is a factory, so each
 * lookup builds a new object graph and nothing is shared between callers. Dependencies are
 * resolved when an object is requested, not when the module loads, so the order of entries does
 * not matter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository.ShipmentDocumentRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository.ShipmentPositionBottlingDateRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository.ShipmentPositionMarkingRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository.ShipmentPositionRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionBottlingDateRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

/**
 * Callers asking for the domain interfaces get these bindings only once this module is loaded into
 * Koin.
 */
val unaMigrationShipmentDataModule = module {
    // Uses the HTTP client registered under the GK exceptions private API qualifier
    factory {
        // If no HttpClient is registered under exactly this name, resolution throws when the API
        // is first requested.
        ShipmentApiImpl(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")))
    } bind ShipmentApi::class
    // Because ShipmentApi is a factory, each repository gets its own fresh ShipmentApiImpl.
    factory { ShipmentDocumentRepositoryImpl(get<ShipmentApi>()) } bind ShipmentDocumentRepository::class
    factory { ShipmentPositionBottlingDateRepositoryImpl(get<ShipmentApi>()) } bind ShipmentPositionBottlingDateRepository::class
    factory { ShipmentPositionMarkingRepositoryImpl(get<ShipmentApi>()) } bind ShipmentPositionMarkingRepository::class
    factory {
        // The product and inventory dependencies come from other modules; if any is not
        // registered, creating this repository fails.
        ShipmentPositionRepositoryImpl(
            get<ShipmentApi>(),
            get<ProductsCommonRepository>(),
            get<GkFullInventoryApi>(),
            get<ProductApi>(),
        )
    } bind ShipmentPositionRepository::class
}
