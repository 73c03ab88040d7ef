/*
 * Koin module that wires the write-off widget's data layer: a URL provider built from the current
 * store and app config, two APIs on the HttpClient qualified "UnaHttpPrivateApiClient", and
 * repositories on top of those APIs. Each `single` is one shared instance per Koin container,
 * created on first request.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProvider
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProviderImpl
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.api.WriteOffApiDetail
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.api.WriteOffApiDetailImpl
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.repository.WriteOffDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget.WriteOffApi
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget.WriteOffApiImpl
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget.WriteOffRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository.WriteOffDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffRepository

val writeOffDataModule: Module = module {
    // The `as` cast makes the inferred binding type WidgetUrlProvider, which is what
    // `get<WidgetUrlProvider>()` in the API definition looks up.
    single {
        WidgetUrlProviderImpl(
            get<CurrentStoreProvider>(),
            get<AppConfig>()
        ) as WidgetUrlProvider
    }

    // Declared before WriteOffApi without harm, since `get` runs only when this instance is first
    // created.
    single<WriteOffRepository> {
        WriteOffRepositoryImpl(get<WriteOffApi>())
    }

    single<WriteOffApi> {
        WriteOffApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
            get<WidgetUrlProvider>()
        )
    }

    single<WriteOffDetailRepository> {
        WriteOffDetailRepositoryImpl(
            get<WriteOffApiDetail>(),
            get<CurrentStoreProvider>()
        )
    }

    // Unlike WriteOffApiImpl, this API gets no WidgetUrlProvider; store context reaches the detail
    // path through the repository's CurrentStoreProvider.
    single<WriteOffApiDetail> {
        WriteOffApiDetailImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    }
}
