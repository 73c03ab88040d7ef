/*
 * Registers the notifications data layer in Koin as a single repository instance bound to its
 * interface, plus an API client created on demand.
 */
package ru.x5.dalnetra.aura.features.notifications

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.notifications.api.NotificationsApi
import ru.x5.dalnetra.aura.features.notifications.api.NotificationsApiImpl
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepository
import ru.x5.dalnetra.aura.features.notifications.repository.NotificationsRepositoryImpl

val Module.notificationsDataModule: Module
    get() = module {

        // singleOf builds NotificationsRepositoryImpl with constructor dependencies resolved from
        // Koin and keeps one instance, and bind also makes it resolvable as
        // NotificationsRepository.
        singleOf(::NotificationsRepositoryImpl) bind NotificationsRepository::class

        // factory creates a new NotificationsApiImpl on each request, using the HttpClient
        // registered under "UnaHttpPrivateApiClient", so resolution fails if no client has that
        // name.
        factory<NotificationsApi> {
            NotificationsApiImpl(
                httpClient = get<HttpClient>(named("UnaHttpPrivateApiClient")),
            )
        }
    }
