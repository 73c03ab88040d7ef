/*
 * Registers the write-off data layer in a Koin module: the HTTP client the feature uses, its API
 * and its repository.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data

import io.ktor.client.HttpClient

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.sap.features.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.aura.sap.features.writeOff.data.api.WriteOffApiImpl
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository

internal val writeOffDataModule = module {
    // Exposes the client named "AuraHttpPrivateApiClient" under a feature-local qualifier, which
    // WriteOffApiImpl is resolved with.
    factory(named(WRITE_OFF_PRIVATE_HTTP_CLIENT)) {
        get<HttpClient>(named("AuraHttpPrivateApiClient"))
    }
    // The constructor's WriteOffApi comes from the factory below, and each request builds a new
    // repository.
    factoryOf(::DocsRepositoryImpl) bind DocsRepository::class
    factory<WriteOffApi> { WriteOffApiImpl(get(named(WRITE_OFF_PRIVATE_HTTP_CLIENT))) }
}

private const val WRITE_OFF_PRIVATE_HTTP_CLIENT = "WRITE_OFF_PRIVATE_HTTP_CLIENT"
