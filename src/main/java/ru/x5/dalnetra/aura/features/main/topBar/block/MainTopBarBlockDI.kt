/*
 * Groups the top bar block's presentation bindings and the profile block's bindings into one Koin
 * module, so that including it registers both sets.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.mainTopBarBlockPresentationModule
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.profileBlockModule

/**
 * DI-модуль блока верхней панели главного экрана.
 */
val mainTopBarModule: Module = module {

    includes(mainTopBarBlockPresentationModule)
    includes(profileBlockModule)
}
