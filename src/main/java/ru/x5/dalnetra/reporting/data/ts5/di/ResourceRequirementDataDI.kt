/*
 * Binds the resource requirement repository to an implementation that combines the current store
 * provider with an API client built on the qualified HttpClient. Both are Koin singletons created
 * on first request.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.ResourceRequirementApi
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.ResourceRequirementApiImpl
import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.repository.ResourceRequirementRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.repository.ResourceRequirementRepository

val resourceRequirementDataModule: Module = module {
    single<ResourceRequirementRepository> {
        ResourceRequirementRepositoryImpl(
            api = get<ResourceRequirementApi>(),
            storeProvider = get<CurrentStoreProvider>()
        )
    }

    single<ResourceRequirementApi> {
        // Uses the same named client as the promo modules; if no HttpClient carries this
        // qualifier, creating the API fails at first resolution.
        val httpClientTs5 = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        ResourceRequirementApiImpl(
            backendHttpPrivateApiClient = httpClientTs5,
            appConfig = get<AppConfig>()
        )
    }
}
