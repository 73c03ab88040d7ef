/*
 * Registers a Koin factory that builds a new HomeEnterLogger on each lookup, wiring in the HTTP
 * client and the user and store info providers.
 */
package ru.x5.una.loggers.homeEnter

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.loggers.homeEnter.logger.HomeEnterLogger
import ru.x5.una.loggers.homeEnter.logger.HomeEnterLoggerImpl
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider

val homeEnterLoggerModule = module {
    // Logger
    factory<HomeEnterLogger> {
        // The named qualifier selects the HttpClient registered as backendHttpPrivateApiClient, so
        // that binding must exist.
        HomeEnterLoggerImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
            get<UserInfoProvider>(),
            get<StoreInfoProvider>()
        )
    }
}
