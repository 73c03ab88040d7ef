/*
 * Registers the settings data layer in Koin. The repository and API implementations are each bound
 * to their interface as factories, so every injection builds a fresh instance.
 */
package ru.x5.dalnetra.features.settings.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.features.settings.data.api.UnaMigrationSettingsApi
import ru.x5.dalnetra.features.settings.data.api.UnaMigrationSettingsApiImpl
import ru.x5.dalnetra.features.settings.data.repository.UnaMigrationSettingsRepositoryImpl
import ru.x5.dalnetra.features.settings.domain.repository.UnaMigrationSettingsRepository

val unaMigrationSettingsDataModule = module {
    // Регистрируем репозиторий с явным указанием интерфейса
    factoryOf(::UnaMigrationSettingsRepositoryImpl) bind UnaMigrationSettingsRepository::class
    // The API implementation needs the HttpClient registered under the name
    // UnaHttpPrivateApiClient. If no client has that qualifier, Koin fails when the API is first
    // injected.
    factory {
        UnaMigrationSettingsApiImpl(
            backendPrivateClient = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient")),
        )
    } bind UnaMigrationSettingsApi::class
}
