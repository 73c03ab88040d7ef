/*
 * Bundles the shipment data and presentation Koin modules, so loading shipmentModule registers
 * both.
 */
package ru.x5.dalnetra.features.fivePost.shipment

import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.shipment.data.shipmentDataModule
import ru.x5.dalnetra.features.fivePost.shipment.presentation.shipmentPresentationModule

val shipmentModule = module {
    includes(shipmentDataModule)
    includes(shipmentPresentationModule)
}
