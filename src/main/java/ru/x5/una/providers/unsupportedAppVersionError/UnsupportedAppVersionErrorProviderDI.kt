/*
 * Registers one shared Koin instance of the error provider, built with the delegate resolved from
 * the container. The bind makes it resolvable by its interface type as well.
 */
package ru.x5.una.providers.unsupportedAppVersionError

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.mrm.base.delegates.UnsupportedAppVersionErrorDelegate
import ru.x5.una.providers.unsupportedAppVersionError.provider.UnsupportedAppVersionErrorProvider
import ru.x5.una.providers.unsupportedAppVersionError.provider.UnsupportedAppVersionErrorProviderImpl

val unsupportedAppVersionErrorProviderModule = module {
    single {
        UnsupportedAppVersionErrorProviderImpl(
            get<UnsupportedAppVersionErrorDelegate>()
        )
    } bind UnsupportedAppVersionErrorProvider::class
}
