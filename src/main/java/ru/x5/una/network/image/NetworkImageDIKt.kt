/*
 * Registers a singleton NetworkImageLoader, built from the injected Context, as Coil's
 * ImageLoader.
 */
package ru.x5.una.network.image

import coil3.ImageLoader
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val networkImageModule: Module = module {
    single { NetworkImageLoader(get()) } bind ImageLoader::class
}
