/*
 * Koin module that registers one shared ErrorMessageProviderImpl, with its Context supplied by
 * Koin, under the ErrorMessageProvider interface.
 */
package ru.x5.una.providers.errorMessage

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.providers.errorMessage.provider.ErrorMessageProvider
import ru.x5.una.providers.errorMessage.provider.ErrorMessageProviderImpl

val errorMessageProviderModule = module {
    singleOf(::ErrorMessageProviderImpl) bind ErrorMessageProvider::class
}
