/*
 * Registers the force-update data layer with Koin: a repository singleton exposed through its
 * interface, an API client built on each request, and a storage singleton. The storage is backed
 * by the data store named "force_update_storage".
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.forceupdate.data.api.ForceUpdateApi
import ru.x5.dalnetra.aura.common.features.forceupdate.data.api.ForceUpdateApiImpl
import ru.x5.dalnetra.aura.common.features.forceupdate.data.repository.ForceUpdateRepositoryImpl
import ru.x5.dalnetra.aura.common.features.forceupdate.data.storage.ForceUpdateStorage
import ru.x5.dalnetra.aura.common.features.forceupdate.data.storage.ForceUpdateStorageImpl
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.repository.ForceUpdateRepository
import ru.x5.dalnetra.platform.core.dataStore.createDataStore

fun Module.getForceUpdateDataModule() = module {
    // singleOf gets the constructor arguments from Koin. bind lets callers ask for
    // ForceUpdateRepository.
    singleOf(::ForceUpdateRepositoryImpl) bind ForceUpdateRepository::class

    // This builds a new instance on each lookup. It needs an HttpClient registered under the
    // "UnaHttpPrivateApiClient" qualifier, or resolution fails at runtime.
    factory<ForceUpdateApi> {
        ForceUpdateApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")))
    }

    // single creates the data store once and shares it across all storage users.
    single<ForceUpdateStorage> {
        ForceUpdateStorageImpl(createDataStore("force_update_storage"))
    }
}
