/*
 * Registers the manufacture data layer as a Koin module. The repository singleton is built from
 * the API singleton, and the API is built from a qualified HttpClient. Koin resolves these
 * definitions when they are first requested, so the order they are declared in does not matter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.ManufactureApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.ManufactureApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.repository.ManufactureRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository

val manufactureDataModule: Module = module {
    // Bound to the domain interface, so callers never see ManufactureRepositoryImpl. The app
    // shares one instance.
    single<ManufactureRepository> {
        ManufactureRepositoryImpl(
            api = get<ManufactureApi>(),
        )
    }

    // Koin needs an HttpClient bound under this exact qualifier name, and throws if it cannot
    // resolve one when the API is first requested.
    single<ManufactureApi> {
        ManufactureApiImpl(
            httpClient = get<HttpClient>(
                named("GkExceptionsHttpPrivateApiClient")
            )
        )
    }
}
