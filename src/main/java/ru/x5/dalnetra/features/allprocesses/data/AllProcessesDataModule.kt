/*
 * Registers Koin factories for the processes API and its common repository. The API is built on
 * the HttpClient registered under a name qualifier. The repository receives that API together with
 * user info storage and feature flags, all resolved from the container.
 */
package ru.x5.dalnetra.features.allprocesses.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.features.allprocesses.data.api.UnaMigrationProcessesApi
import ru.x5.dalnetra.features.allprocesses.data.api.UnaMigrationProcessesApiImpl
import ru.x5.dalnetra.features.allprocesses.data.repository.UnaMigrationProcessesCommonRepositoryImpl
import ru.x5.dalnetra.features.allprocesses.domain.repository.UnaMigrationProcessesCommonRepository

val unaMigrationAllProcessesDataModule = module {
    // Factory scope means each resolution constructs a new API object.
    factory<UnaMigrationProcessesApi> {
        UnaMigrationProcessesApiImpl(
            get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    }

    // The bind call lets consumers request the repository through its domain interface, not only
    // the implementation class.
    factory {
        UnaMigrationProcessesCommonRepositoryImpl(
            get<UnaMigrationProcessesApi>(),
            get<UserInfoStorage>(),
            get<FeatureFlags>(),
        )
    }.bind(UnaMigrationProcessesCommonRepository::class)
}
