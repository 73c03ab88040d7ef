/*
 * Registers the profile data layer in a Koin module. Every definition is a factory, so each
 * injection creates a new instance. Both API implementations take the HttpClient registered under
 * the "UnaHttpPrivateApiClient" qualifier.
 */
package ru.x5.dalnetra.profile.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.profile.data.api.ProfileApi
import ru.x5.dalnetra.profile.data.api.ProfileApiImpl
import ru.x5.dalnetra.profile.data.api.ReadTaskCountApi
import ru.x5.dalnetra.profile.data.api.ReadTaskCountApiImpl
import ru.x5.dalnetra.profile.data.repository.ProfileRepositoryImpl
import ru.x5.dalnetra.profile.data.repository.ReadTaskCountRepositoryImpl
import ru.x5.dalnetra.profile.domain.repository.ProfileRepository
import ru.x5.dalnetra.profile.domain.repository.ReadTaskCountRepository

val profileCommonDataModule = module {
    // factoryOf resolves the constructor parameters from Koin, and bind exposes the instance as
    // ProfileRepository.
    factoryOf(::ProfileRepositoryImpl) { bind<ProfileRepository>() }

    factory {
        // If no HttpClient is declared under this exact qualifier, Koin throws when this factory
        // is resolved.
        ProfileApiImpl(
            get<HttpClient>(
                named("UnaHttpPrivateApiClient"),
            ),
        )
    } bind ProfileApi::class

    factory {
        ReadTaskCountApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient")),
        )
    } bind ReadTaskCountApi::class
    factoryOf(::ReadTaskCountRepositoryImpl) { bind<ReadTaskCountRepository>() }

}
