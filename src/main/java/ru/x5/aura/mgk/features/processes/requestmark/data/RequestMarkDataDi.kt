package ru.x5.aura.mgk.features.processes.requestmark.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.aura.mgk.features.processes.requestmark.data.api.RequestMarkApi
import ru.x5.aura.mgk.features.processes.requestmark.data.api.RequestMarkApiImpl
import ru.x5.aura.mgk.features.processes.requestmark.data.repository.RequestMarkRepositoryImpl
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * The request-mark API talks to GK through the public API client, like the other MGK flows; the
 * mappers are objects, so only the API and the repository are bound. The presentation scopes
 * resolve RequestMarkRepository from here.
 */
val requestMarkDataModule = module {
    factory<RequestMarkApi> {
        RequestMarkApiImpl(get<HttpClient>(named("AuraGkHttpPublicApiClient")))
    }
    factory<RequestMarkRepository> { RequestMarkRepositoryImpl(get()) }
}
