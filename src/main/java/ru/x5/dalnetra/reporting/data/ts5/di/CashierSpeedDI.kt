/*
 * Registers Koin singletons for the cashier speed widget and detail data layers, binding each
 * implementation to its domain or API interface. Each repository receives its API and a store
 * provider, and each API receives the HTTP client registered under the name
 * "UnaHttpPrivateApiClient" plus the app config.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.api.CashierSpeedDetailApi
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.api.CashierSpeedDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.repository.CashierSpeedDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.api.CashierSpeedApi
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.api.CashierSpeedApiImpl
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.repository.CashierSpeedRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.repository.CashierSpeedDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.repository.CashierSpeedRepository

val cashierSpeedDataModule = module {
    // get() resolves by type when the single is first created, so CashierSpeedApi being declared
    // below is fine.
    single<CashierSpeedRepository> {
        CashierSpeedRepositoryImpl(
            api = get(),
            storeProvider = get(),
        )
    }
    single<CashierSpeedApi> {
        CashierSpeedApiImpl(
            backendHttpPrivateApiClient = get(named("UnaHttpPrivateApiClient")),
            appConfig = get(),
        )
    }
    // get() here resolves CashierSpeedDetailApi, not the widget API.
    single<CashierSpeedDetailRepository> {
        CashierSpeedDetailRepositoryImpl(
            api = get(),
            storeProvider = get(),
        )
    }
    single<CashierSpeedDetailApi> {
        CashierSpeedDetailApiImpl(
            backendHttpPrivateApiClient = get(named("UnaHttpPrivateApiClient")),
            appConfig = get(),
        )
    }
}
