/*
 * Registers the shipment data layer with Koin. ShipmentApi is built from the Retrofit instance
 * qualified as "gk_auth_retrofit", and four repository implementations are bound to their
 * interfaces, with Koin resolving their constructor arguments.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.returnAndRelocation.shipment.data.api.ShipmentApi

val shipmentDataModule = module {

    // Because this is a factory, every injection calls create again rather than sharing one API
    // proxy.
    factory<ShipmentApi> {
        get<Retrofit>(named("gk_auth_retrofit")).create(ShipmentApi::class.java)
    }

    factoryOf(::ShipmentDocumentRepositoryImpl) bind ShipmentDocumentRepository::class
    factoryOf(::ShipmentPositionRepositoryImpl) bind ShipmentPositionRepository::class
    factoryOf(::ShipmentPositionBottlingDateRepositoryImpl) bind ShipmentPositionBottlingDateRepository::class
    factoryOf(::ShipmentPositionMarkingRepositoryImpl) bind ShipmentPositionMarkingRepository::class
}
