/*
 * Koin module wiring SRTO widget and detail data classes as singletons behind their domain
 * interfaces. The repositories receive APIs through get(), while both APIs take the
 * "UnaHttpPrivateApiClient" client.
 */
package ru.x5.dalnetra.reporting.data.ts4.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.api.SrtoApiDetail
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.api.SrtoApiDetailImpl
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.repository.SrtoDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts4.srto.widget.api.SrtoWidgetApi
import ru.x5.dalnetra.reporting.data.ts4.srto.widget.api.SrtoWidgetApiImpl
import ru.x5.dalnetra.reporting.data.ts4.srto.widget.repository.SrtoWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.repository.SrtoDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.repository.SrtoWidgetRepository

val srtoDataModule = module {
    single<SrtoWidgetRepository> {
        SrtoWidgetRepositoryImpl(api = get())
    }

    single<SrtoWidgetApi> {
        // The client is passed positionally, so it must stay the implementation's first
        // constructor parameter.
        SrtoWidgetApiImpl(get(named("UnaHttpPrivateApiClient")), storeProvider = get())
    }

    single<SrtoDetailRepository> {
        // The detail repository itself takes the store provider, unlike the widget repository.
        SrtoDetailRepositoryImpl(api = get(), storeProvider = get())
    }

    single<SrtoApiDetail> {
        // Only the qualified client is injected here; no store provider is passed.
        SrtoApiDetailImpl(get(named("UnaHttpPrivateApiClient")))
    }

}
