/*
 * Registers Koin factories for the planogram API and repository, each bound to its interface so
 * consumers inject the abstraction, and every lookup builds a new instance.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.PlanogramPlacementApi
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.PlanogramPlacementApiIml
import ru.x5.dalnetra.taskManager.features.products.placement.data.repository.PlanogramRepositoryImpl
import ru.x5.dalnetra.taskManager.features.products.placement.domain.repository.PlanogramRepository

val placementDataModule = module {
    factory {
        // The HttpClient is chosen by this qualifier name, so a client must be registered under
        // exactly this name.
        PlanogramPlacementApiIml(get<HttpClient>(named("GkExceptionsHttpPrivateApiClient")))
    } bind PlanogramPlacementApi::class

    factory {
        PlanogramRepositoryImpl(
            get(),
            get(),
            get(),
        )
    } bind PlanogramRepository::class
}
