/*
 * Registers Koin factories for the print settings API and repository, each bound to its interface.
 * Because they are factories rather than singles, every injection builds a new instance.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.PrintSettingsApi
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.PrintSettingsApiImpl
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.repository.PrintSettingsRepositoryImpl
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository

val printSettingsDataModule = module {
    // Both HTTP clients are looked up by named qualifier, so Koin resolution fails unless
    // definitions with exactly these names are in the graph.
    factory {
        PrintSettingsApiImpl(
            gkPublicHttpClient = get(qualifier = named("GkExceptionsHttpPrivateApiClient")),
            auraGkHttpClient = get(qualifier = named("AuraGkHttpPublicApiClient"))
        )
    } bind PrintSettingsApi::class
    factory {
        // The api and DAO arguments are resolved by their parameter types from the Koin graph each
        // time a repository is created.
        PrintSettingsRepositoryImpl(
            api = get(),
            settingsDao = get(),
            printerV2Dao = get(),
            layoutsV2Dao = get()
        )
    } bind PrintSettingsRepository::class
}
