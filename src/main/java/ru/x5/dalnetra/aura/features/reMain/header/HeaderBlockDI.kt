/*
 * Bundles the header block's presentation and data Koin modules into one module, so the feature is
 * loaded with a single module.
 */
package ru.x5.dalnetra.aura.features.reMain.header

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.reMain.header.data.headerBlockDataModule
import ru.x5.dalnetra.aura.features.reMain.header.presentation.headerBlockPresentationModule

val headerBlockModule: Module = module {
    // presentation
    includes(headerBlockPresentationModule)

    // data
    includes(headerBlockDataModule)
}
