/*
 * Koin module that wires the push notification dependencies. DeviceInfoRepository and both token
 * use cases are factories, so each injection gets a new instance. The token provider is one shared
 * instance exposed through its interface.
 */
package ru.x5.una.providers.pushNotifications

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.providers.pushNotifications.deviceInfo.DeviceInfoRepository
import ru.x5.una.providers.pushNotifications.notificationToken.NotificationTokenProvider
import ru.x5.una.providers.pushNotifications.notificationToken.NotificationTokenProviderImpl
import ru.x5.una.providers.pushNotifications.useCase.DeleteCurrentNotificationTokenUseCase
import ru.x5.una.providers.pushNotifications.useCase.UpdateNotificationTokenUseCase

/**
 * DI нашего провайдера [NotificationTokenProvider].
 */
val pushNotificationsProviderModule = module {

    factory {
        // The qualifier must match a named HttpClient loaded into Koin, or resolution fails when
        // the repository is requested.
        DeviceInfoRepository(get<HttpClient>(named("backendHttpPrivateApiClient")))
    }

    factoryOf(::UpdateNotificationTokenUseCase)
    factoryOf(::DeleteCurrentNotificationTokenUseCase)

    // Consumers inject NotificationTokenProvider, not the implementation class, and all of them
    // get the same instance.
    singleOf(::NotificationTokenProviderImpl) bind NotificationTokenProvider::class

}
