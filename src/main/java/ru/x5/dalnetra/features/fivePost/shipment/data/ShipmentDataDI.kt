/*
 * Registers the shipment data layer in Koin: one ShipmentApi picked by USE_FAKE_SHIPMENT, and a
 * repository built on it.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.features.fivePost.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.features.fivePost.shipment.data.api.ShipmentApiImpl
import ru.x5.dalnetra.features.fivePost.shipment.data.api.fake.FakeShipmentApiImpl
import ru.x5.dalnetra.features.fivePost.shipment.data.repository.ShipmentRepositoryImpl
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

/**
 * Переключатель: true = заглушки (FakeShipmentApiImpl), false = реальный API.
 */
const val USE_FAKE_SHIPMENT = false

val shipmentDataModule = module {
    // The flag is checked when the module is built, so only one ShipmentApi definition is
    // registered.
    if (USE_FAKE_SHIPMENT) {
        single<ShipmentApi> { FakeShipmentApiImpl() }
    } else {
        // Creates a new instance per lookup, using the client registered under the
        // FivePostOmsHttpClient qualifier.
        factory<ShipmentApi> {
            ShipmentApiImpl(
                get(named("FivePostOmsHttpClient"))
            )
        }
    }
    // Both arguments are resolved by type; as a single, it gets its ShipmentApi only once.
    single {
        ShipmentRepositoryImpl(
            get(),
            get()
        )
    } bind ShipmentRepository::class
}
