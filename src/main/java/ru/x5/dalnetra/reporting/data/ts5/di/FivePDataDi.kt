/*
 * Binds the five-P widget repository to its implementation and supplies it a singleton API built
 * on the HTTP client qualified "AuraHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.api.FivePWidgetApi
import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.api.FivePWidgetApiImpl
import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.repository.FivePWidgetRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.repository.FivePWidgetRepository

val fivePDataModule = module {
    single<FivePWidgetRepository> {
        FivePWidgetRepositoryImpl(
            fivePWidgetApi = get(),
            storeProvider = get()
        )
    }
    // This API takes only the named client.
    single<FivePWidgetApi> { FivePWidgetApiImpl(get(named("AuraHttpPrivateApiClient"))) }
}
