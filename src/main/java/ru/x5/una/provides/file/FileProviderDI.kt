/*
 * Registers FileProviderImpl as a Koin singleton bound to the FileProvider interface.
 */
package ru.x5.una.provides.file

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val fileProviderModule = module {
    singleOf(::FileProviderImpl) bind FileProvider::class
}
