/*
 * Provides a single WidgetUrlProvider built from the current store provider and app configuration;
 * this module needs no HttpClient.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProvider
import ru.x5.dalnetra.reporting.data.common.WidgetUrlProviderImpl

val ts5MainIndicatorsDataModule: Module = module {

    // Created once and reused for every injection.
    single<WidgetUrlProvider> {
        WidgetUrlProviderImpl(
            storeProvider = get<CurrentStoreProvider>(),
            appConfig = get<AppConfig>()
        )
    }

}
