/*
 * Combines the print settings data and presentation Koin modules into one module, so registering
 * it brings in both layers.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings

import org.koin.dsl.module
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.printSettingsDataModule
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printSettingsPresentationModule

val printV2SettingsModule = module {
    includes(
        printSettingsDataModule,
        printSettingsPresentationModule
    )
}
