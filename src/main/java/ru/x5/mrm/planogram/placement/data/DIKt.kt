/*
 * Koin module for planogram placement data. Both entries are factories, so each injection builds a
 * new API over the HttpClient named backendHttpPrivateApiClient, and a new repository whose four
 * constructor arguments Koin resolves by type.
 */
package ru.x5.mrm.planogram.placement.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.planogram.placement.data.api.PlanogramPlacementApi
import ru.x5.mrm.planogram.placement.data.api.PlanogramPlacementApiIml

val planogramPlacementDataModule = module {

    factory {
        val httpClient = get<HttpClient>(named("backendHttpPrivateApiClient"))
        PlanogramPlacementApiIml(backendClient = httpClient)
    } bind PlanogramPlacementApi::class

    factory {
        PlanogramRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
        )
    } bind PlanogramRepository::class
}
