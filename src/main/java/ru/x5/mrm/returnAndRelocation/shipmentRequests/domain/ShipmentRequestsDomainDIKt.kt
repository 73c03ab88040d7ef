/*
 * Declares a Koin module that includes the data-layer module and builds a new
 * ShipmentRequestsInteractor on each injection.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.shipmentRequestsDataModule

val shipmentRequestsDomainModule = module {
    includes(shipmentRequestsDataModule)
    factoryOf(::ShipmentRequestsInteractor)
}
