/*
 * Registers the main cash API and repository bindings in Koin. The three API bindings are all
 * built on the same HttpClient, resolved by the name AuraGkHttpPublicApiClient. Each repository
 * binding is a singleton that resolves its API interface from this module when first requested.
 */
package ru.x5.aura.mgk.features.maincash.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.aura.mgk.features.maincash.data.api.AdministrationApi
import ru.x5.aura.mgk.features.maincash.data.api.AdministrationApiImpl
import ru.x5.aura.mgk.features.maincash.data.api.MainCashApi
import ru.x5.aura.mgk.features.maincash.data.api.MainCashApiImpl
import ru.x5.aura.mgk.features.maincash.data.api.encashment.EncashmentApi
import ru.x5.aura.mgk.features.maincash.data.api.encashment.EncashmentApiImpl
import ru.x5.aura.mgk.features.maincash.data.repository.AdministrationRepositoryImpl
import ru.x5.aura.mgk.features.maincash.data.repository.MainCashRepositoryImpl
import ru.x5.aura.mgk.features.maincash.data.repository.encashment.EncashmentRepositoryImpl
import ru.x5.aura.mgk.features.maincash.domain.repository.AdministrationRepository
import ru.x5.aura.mgk.features.maincash.domain.repository.MainCashRepository
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository
import ru.x5.dalnetra.aura.common.device.AuraDevice

internal val mainCashDataModule = module {

    // factory builds a new MainCashApiImpl on every get. Within this module its only resolver is
    // the MainCashRepository single, so in practice one instance ends up held by that repository.
    factory<MainCashApi> {
        MainCashApiImpl(
            privateGkClient = get<HttpClient>(named("AuraGkHttpPublicApiClient"))
        )
    }

    factory<AdministrationApi> {
        AdministrationApiImpl(
            privateGkClient = get<HttpClient>(named("AuraGkHttpPublicApiClient"))
        )
    }

    factory<EncashmentApi> {
        EncashmentApiImpl(
            httpClient = get<HttpClient>(named("AuraGkHttpPublicApiClient"))
        )
    }

    // single creates MainCashRepositoryImpl lazily on first resolution and then returns that same
    // instance to every injection point, so any state it keeps is shared.
    single<MainCashRepository> {
        MainCashRepositoryImpl(
            api = get<MainCashApi>(),
        )
    }

    single<AdministrationRepository> {
        AdministrationRepositoryImpl(
            api = get<AdministrationApi>(),
        )
    }

    // AuraDevice is passed as device and must be registered in some loaded module, or
    // resolution fails.
    single<EncashmentRepository> {
        // The repository gets both the encashment API and the device. The API comes from the
        // factory above and is resolved once, when this singleton is first built.
        EncashmentRepositoryImpl(
            api = get<EncashmentApi>(),
            device = get<AuraDevice>(),
        )
    }
}
