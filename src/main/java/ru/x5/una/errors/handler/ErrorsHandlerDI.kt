/*
 * Registers two Koin singletons: the ErrorsHandlerImpl built from injected providers, and a
 * cross-platform handler.
 */
package ru.x5.una.errors.handler

import org.koin.dsl.module
import ru.x5.una.kmp.core.errors.handler.ErrorsHandler as KMPErrorsHandler

val errorsHandlerModule = module {
    single<ErrorsHandler> {
        ErrorsHandlerImpl(
            sentryAnalytics = get()
            , errorMessageProvider = get()
            , anotherDeviceErrorProvider = get()
            , unsupportedAppVersionErrorProvider = get()
            , logoutProvider = get()
        )
    }

    // The explicit get<ErrorsHandler>() makes the bridge wrap the same ErrorsHandlerImpl
    // singleton.
    single <KMPErrorsHandler> {  ErrorsHandlerKMPBridge(errorsHandler = get<ErrorsHandler>()) }
}
