/*
 * Koin module that supplies the error message provider through dependency injection.
 */
package ru.x5.una.kmp.core.providers.errorMessage

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.kmp.core.providers.errorMessage.provider.ErrorMessageProvider
import ru.x5.una.kmp.core.providers.errorMessage.provider.ErrorMessageProviderImpl

internal val errorMessageProviderModule = module {
    // single keeps one lazily created instance, and bind lets callers resolve it by the
    // ErrorMessageProvider interface.
    single { ErrorMessageProviderImpl() } bind ErrorMessageProvider::class
}
