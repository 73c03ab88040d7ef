/*
 * Registers the bakery data layer in Koin: a new BakeryApi per request built on the HttpClient
 * named "AuraHttpPrivateApiClient", a real and a mock BakeryTaskRepository each held as a
 * qualified singleton, and an unqualified BakeryTaskRepository factory that picks one of them.
 * Requests for BakeryTaskRepository without a qualifier go through that factory. It reads the
 * property on every resolution, so the choice follows the property's value at that moment, while
 * each chosen instance stays shared.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.api.BakeryApi
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.api.BakeryApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.BakeryTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.mock.MockBakeryTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

/**
 * This is a Koin property key. When it is absent, the factory below falls back to false and
 * returns the real repository.
 */
private const val BAKERY_USE_MOCK_REPOSITORY = "bakery.useMockRepository"

private val realRepositoryQualifier: StringQualifier = named("bakeryRealRepository")
private val mockRepositoryQualifier: StringQualifier = named("bakeryMockRepository")

val bakeryDataModule: Module = module {
    factory<BakeryApi> {
        BakeryApiImpl(
            get<HttpClient>(
                qualifier = named("AuraHttpPrivateApiClient")
            )
        )
    }

    single<BakeryTaskRepository>(realRepositoryQualifier) {
        BakeryTaskRepositoryImpl(
            get<BakeryApi>(),
            get<StoreInfoStorage>()
        )
    }

    single<BakeryTaskRepository>(mockRepositoryQualifier) {
        MockBakeryTaskRepository()
    }

    // Resolves to the mock or the real repository depending on the Koin property
    factory<BakeryTaskRepository> {
        val useMockRepository = getProperty(BAKERY_USE_MOCK_REPOSITORY, false)
        get<BakeryTaskRepository>(
            qualifier = if (useMockRepository) {
                mockRepositoryQualifier
            } else {
                realRepositoryQualifier
            }
        )
    }
}
