/*
 * Merges the photo loader's data and presentation Koin modules into one module, so the whole
 * feature is registered through a single include.
 */
@file:JvmName("PhotoLoaderDi_ktKt")

package ru.x5.dalnetra.taskManager.features.photoLoader

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.photoLoader.data.photoLoaderDataModule
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.photoLoaderPresentationModule

public val photoLoaderModule: Module = module {
    includes(photoLoaderDataModule)
    includes(photoLoaderPresentationModule)
}
