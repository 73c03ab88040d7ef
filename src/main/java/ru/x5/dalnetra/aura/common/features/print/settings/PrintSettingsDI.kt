/*
 * Combines the print settings presentation and data Koin modules into one module, so including it
 * registers both.
 */
package ru.x5.dalnetra.aura.common.features.print.settings

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printSettingsPresentationModule

val printSettingsModule = module {
	includes(printSettingsPresentationModule, printSettingsDataModule)
}
