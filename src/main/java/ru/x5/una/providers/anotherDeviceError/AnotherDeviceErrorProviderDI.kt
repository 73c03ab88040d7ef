/*
 * Registers the device-error provider with Koin.
 */
package ru.x5.una.providers.anotherDeviceError

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.una.providers.anotherDeviceError.provider.AnotherDeviceErrorProvider
import ru.x5.una.providers.anotherDeviceError.provider.AnotherDeviceErrorProviderImpl

/**
 * DI-модуль для AnotherDeviceErrorProviderImpl.
 */
val anotherDeviceErrorProviderModule = module {
    // singleOf creates one shared instance with constructor arguments taken from Koin; bind also
    // makes it resolvable as AnotherDeviceErrorProvider.
    singleOf(::AnotherDeviceErrorProviderImpl) bind AnotherDeviceErrorProvider::class
}
