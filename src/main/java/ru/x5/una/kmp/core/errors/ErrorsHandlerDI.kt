/*
 * Registers a Koin module with one ErrorsHandler, built as ErrorsHandlerImpl from the
 * SentryAnalytics and ErrorMessageProvider bound elsewhere in the container.
 */
package ru.x5.una.kmp.core.errors

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.una.kmp.core.analytics.sentry.SentryAnalytics
import ru.x5.una.kmp.core.errors.handler.ErrorsHandler
import ru.x5.una.kmp.core.errors.handler.ErrorsHandlerImpl
import ru.x5.una.kmp.core.providers.errorMessage.provider.ErrorMessageProvider

val errorsHandlerModule: Module = module {
    // A single binding means every lookup gets the same handler instance.
    single<ErrorsHandler> {
        ErrorsHandlerImpl(
            sentryAnalytics = get<SentryAnalytics>(),
            errorMessageProvider = get<ErrorMessageProvider>()
        )
    }
}
