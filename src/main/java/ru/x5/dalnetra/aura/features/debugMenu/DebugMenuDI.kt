/*
 * Combines the debug menu's data and presentation Koin modules, so installing debugMenuModule
 * registers both.
 */
package ru.x5.dalnetra.aura.features.debugMenu

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.debugMenu.data.debugMenuDataModule
import ru.x5.dalnetra.features.debugMenu.presentation.debugMenuPresentationModule

val debugMenuModule = module {
    includes(debugMenuDataModule)
    includes(debugMenuPresentationModule)
}
