/*
 * Registers one Koin singleton binding UserActionsLogger to UserActionsLoggerImpl, built from the
 * named private backend HTTP client plus five dependencies resolved by type.
 */
package ru.x5.una.loggers.userActions

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.UserActionsLoggerImpl

val userActionsModule = module {
    single<UserActionsLogger> {
        UserActionsLoggerImpl(
            get<HttpClient>(named("backendHttpPrivateApiClient")),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
