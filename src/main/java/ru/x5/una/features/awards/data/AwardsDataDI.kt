/*
 * Registers the awards API and repository as Koin factories, so each lookup builds a new instance
 * that is resolved through its interface type.
 */
package ru.x5.una.features.awards.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.features.awards.data.api.AwardApi
import ru.x5.una.features.awards.data.api.AwardApiImpl
import ru.x5.una.features.awards.data.repository.AwardsRepositoryImpl
import ru.x5.una.features.awards.domain.repository.AwardsRepository

val awardsDataModule = module {
    factory {
        // Uses only the HttpClient registered under this qualifier, and resolution fails if none
        // exists.
        AwardApiImpl(get<HttpClient>(named("backendHttpPrivateApiClient")))
    } bind AwardApi::class
    factoryOf(::AwardsRepositoryImpl) bind AwardsRepository::class
}
