/*
 * Koin module that registers one singleton each for the service-speed widget and detail data
 * layers. Each repository is bound to its domain interface and obtains its API through get(), and
 * each API receives the HTTP client qualified as "UnaHttpPrivateApiClient" plus a store provider.
 * Consumers see only the interfaces.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.api.ServiceSpeedDetailApi
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.api.ServiceSpeedDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.repository.ServiceSpeedDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget.ServiceSpeedApi
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget.ServiceSpeedApiImpl
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget.ServiceSpeedRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.repository.ServiceSpeedDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeedRepository

val serviceSpeedDataModule = module {

    // Registered under the interface type, so injection points must request ServiceSpeedRepository
    // rather than the implementation class.
    single<ServiceSpeedRepository> {
        ServiceSpeedRepositoryImpl(
            serviceSpeedApi = get(),
        )
    }

    single<ServiceSpeedApi> {
        ServiceSpeedApiImpl(
            backendHttpPrivateApiClient = get(named("UnaHttpPrivateApiClient")),
            storeProvider = get(),
        )
    }

    single<ServiceSpeedDetailRepository> {
        // get() here resolves the ServiceSpeedDetailApi singleton declared below.
        ServiceSpeedDetailRepositoryImpl(
            api = get(),
        )
    }

    single<ServiceSpeedDetailApi> {
        ServiceSpeedDetailApiImpl(
            backendHttpPrivateApiClient = get(named("UnaHttpPrivateApiClient")),
            storeProvider = get(),
        )
    }

}
