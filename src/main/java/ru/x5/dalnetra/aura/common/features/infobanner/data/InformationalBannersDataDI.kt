/*
 * Registers the infobanner data layer in Koin: the repository and the HTTP API it depends on.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.infobanner.data.api.InformationalBannersApi
import ru.x5.dalnetra.aura.common.features.infobanner.data.api.InformationalBannersApiImpl
import ru.x5.dalnetra.aura.common.features.infobanner.data.repository.InformationalBannersRepositoryImpl
import ru.x5.dalnetra.aura.common.features.infobanner.domain.repository.InformationalBannersRepository

val Module.informationalBannersDataModule: Module
    get() = module {
        // A new repository is created for each injection, with its constructor arguments resolved
        // from Koin, and is exposed under its domain interface.
        factoryOf(::InformationalBannersRepositoryImpl) bind InformationalBannersRepository::class
        factory<InformationalBannersApi> {
            InformationalBannersApiImpl(
                get<HttpClient>(named("UnaHttpPrivateApiClient"))
            )
        }
    }
