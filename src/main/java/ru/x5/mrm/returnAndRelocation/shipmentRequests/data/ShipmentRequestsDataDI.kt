/*
 * Registers ShipmentRequestsRepositoryImpl in Koin as a factory bound to
 * ShipmentRequestsRepository, so each injection gets a new instance.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val shipmentRequestsDataModule = module {
    factoryOf(::ShipmentRequestsRepositoryImpl) bind ShipmentRequestsRepository::class
}
