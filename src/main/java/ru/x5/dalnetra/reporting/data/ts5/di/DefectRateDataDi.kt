/*
 * Registers Koin singletons for the defect-rate widget and detail table: each repository is bound
 * to its domain interface and built from its API plus CurrentStoreProvider, and each API is built
 * from the HttpClient qualified "UnaHttpPrivateApiClient" plus AppConfig. Koin runs these
 * definitions on first resolution, so their order inside the module does not matter.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.api.DefectRateTableApi
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.api.DefectRateTableApiImpl
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.repository.DefectRateTableRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.api.DefectRateApi
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.api.DefectRateApiImpl
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.repository.DefectRateRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.repository.DefectRateTableRepository
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.repository.DefectRateRepository

val defectRateDataModule = module {
    // Bound to the domain interface, so every consumer of DefectRateRepository shares this one
    // instance.
    single<DefectRateRepository> {
        DefectRateRepositoryImpl(
            get<DefectRateApi>(),
            get<CurrentStoreProvider>()
        )
    }

    // The qualifier string must match the registered client's name exactly, or resolution fails
    // when this API is first requested.
    single<DefectRateApi> {
        DefectRateApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
            get<AppConfig>()
        )
    }

    single<DefectRateTableRepository> {
        DefectRateTableRepositoryImpl(
            get<DefectRateTableApi>(),
            get<CurrentStoreProvider>()
        )
    }

    single<DefectRateTableApi> {
        DefectRateTableApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
            get<AppConfig>()
        )
    }
}
